package adcallbacks

import com.google.android.gms.internal.ads.qb

/** Told how a native ad request ended: the loaded ad, or that it failed. */
interface NativeAdListener {
    fun onNativeAdLoaded(nativeAd: qb)

    fun onAdFailedToLoad()
}
