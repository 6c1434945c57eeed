package app.ads4

import com.google.android.gms.internal.ads.qb

/**
 * A screen's side of a native ad request (DelegatingAdapter kind 16, the select-image sheet): the
 * loaded ad is shown, and when no ad comes (failed, or not asked for: VIP, no consent) the ad
 * items are cleared. NativeAdLoader.loadNativeAd takes one as its listener.
 */
interface NativeAdCallback {
    fun onNativeAdLoaded(nativeAd: qb)

    fun clearNativeAd()
}
