package app.ads4

import com.google.android.gms.ads.nativead.NativeAd

/**
 * What a native ad request reports. Only the loaded ad has to be handled; a failed request hands
 * on null, so a caller that gives a single lambda hides its ad slot either way.
 */
fun interface NativeLoaderListener {
    fun onNativeAdLoaded(nativeAd: NativeAd?)

    fun onFailed() {
        onNativeAdLoaded(null)
    }

    fun onAdClicked() {}

    fun onAdImpression() {}
}
