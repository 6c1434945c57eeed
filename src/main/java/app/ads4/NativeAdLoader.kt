/*
 * Loads one native ad through the Google Mobile Ads AdLoader and reports the outcome to a
 * NativeLoaderListener. No request is made, and onFailed is called instead, when the user is VIP
 * or the "can_request_ads" preference is not true. A call made while an earlier request is still
 * pending is dropped. The isLoading flag is set before loading and cleared by the ad listener on
 * load or failure, while the loaded ad itself arrives through forNativeAd. The second overload
 * adapts a NativeAdCallback to the same flow.
 */
package app.ads4

import android.content.Context
import android.util.Log
import app.media.PlayerPrefs
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.qb

class NativeAdLoader(val context: Context) {
    /**
     * Stays true until onAdLoaded or onAdFailedToLoad runs, so a request that never calls back
     * blocks every later request on this instance.
     */
    var isLoading = false

    fun loadNativeAd(
        nativeId: String,
        nativeLoaderListener: NativeLoaderListener,
    ) {
        // A missing "can_request_ads" entry reads as false, so ads are only requested once that
        // flag has been stored as true.
        if (PlayerPrefs(context).isVip() || !PlayerPrefs(context).prefs.getBoolean("can_request_ads", false)) {
            nativeLoaderListener.onFailed()
            return
        }
        // A duplicate call while a request is pending returns without notifying the listener at
        // all, unlike the VIP and consent branch above.
        if (isLoading) return
        isLoading = true
        Log.d("LOG_DEBUG", "NativeLoader load")
        // onAdLoaded only clears the flag; the ad itself reaches the caller through the native ad
        // listener below.
        val adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                isLoading = false
            }

            override fun onAdClicked() {
                super.onAdClicked()
                nativeLoaderListener.onAdClicked()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                isLoading = false
                nativeLoaderListener.onFailed()
            }

            override fun onAdImpression() {
                super.onAdImpression()
                nativeLoaderListener.onAdImpression()
            }
        }
        val adLoader = AdLoader.Builder(context, nativeId)
            .forNativeAd { ad -> listenerLoaded(nativeLoaderListener, ad) }
            .withAdListener(adListener)
            .build()
        // This configuration is global to MobileAds and is set again on every call, before loadAd,
        // so it applies to this request.
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder()
                .setTestDeviceIds(listOf("B3EEABB8EE11C2BE770B684D95219ECB"))
                .build()
        )
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * The same request for a screen that takes the ad as a NativeAdCallback: a loaded ad is handed
     * on, no ad (failed, or not asked for) clears the screen's ad items.
     */
    fun loadNativeAd(nativeId: String, callback: NativeAdCallback) {
        loadNativeAd(nativeId, NativeLoaderListener { ad ->
            if (ad != null) callback.onNativeAdLoaded(qb.of(ad)) else callback.clearNativeAd()
        })
    }

    private fun listenerLoaded(nativeLoaderListener: NativeLoaderListener, ad: NativeAd?) {
        nativeLoaderListener.onNativeAdLoaded(ad)
    }
}
