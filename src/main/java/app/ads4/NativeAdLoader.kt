package app.ads4

import adsapi.AdListener
import adsapi.AdLoaderHandle
import adsapi.LoadAdError
import adsclient.AdFlagRegistry
import adsclient.AdListenerAdapter
import adsclient.AdLoaderBuilderProxy
import adsclient.AdRequest
import adsclient.AdRequestBuilder
import adsclient.AdRequestFactory
import adsclient.AdsSdkHolder
import adsclient.EmptyAdLoaderBuilder
import adsclient.FallbackAdLoader
import adsclient.NativeAdLoaderFactory
import adsutil.AdsExecutors
import adsutil.AdsLogger
import android.content.Context
import android.os.RemoteException
import android.util.Log
import app.media.PlayerPrefs
import com.google.android.gms.internal.ads.Iy
import com.google.android.gms.internal.ads.Q7_2
import com.google.android.gms.internal.ads.b9_2
import com.google.android.gms.internal.ads.r7_2
import com.google.android.gms.internal.ads.ua_2

class NativeAdLoader(val context: Context) {
    var isLoading = false

    fun loadNativeAd(
        nativeId: String,
        nativeLoaderListener: NativeLoaderListener,
    ) {
        // Ads are skipped for VIP users and until "can_request_ads" has been set true; a missing
        // key counts as false, so the caller gets onFailed before any loader is built.
        if (PlayerPrefs(context).isVip() || !PlayerPrefs(context).prefs.getBoolean("can_request_ads", false)) {
            nativeLoaderListener.onFailed()
            return
        }
        // A second call while a load is pending returns without calling the listener at all; the
        // flag is cleared only by onAdLoaded or onAdFailedToLoad.
        if (isLoading) return
        isLoading = true
        Log.d("LOG_DEBUG", "NativeLoader load")
        // The cast throws ClassCastException if create returns any other builder type, and
        // isLoading is already true by then.
        val builder = NativeAdLoaderFactory(AdsSdkHolder.instance.clientApi, context, nativeId, ua_2())
            .create(context, false) as AdLoaderBuilderProxy
        try {
            builder.addNativeAdListener(b9_2(1) { ad ->
                listenerLoaded(nativeLoaderListener, ad)
            })
        } catch (e: RemoteException) {
            AdsLogger.warn("Failed to add google native ad listener", e)
        }
        // onAdLoaded only clears the flag; the ad itself reaches the caller through the native ad
        // listener added above.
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
        try {
            builder.setAdListener(AdListenerAdapter(adListener))
        } catch (e: RemoteException) {
            AdsLogger.warn("Failed to set AdListener.", e)
        }
        // If build throws, a loader over an empty builder is used so the request path below still
        // runs.
        val adLoader = try {
            AdLoaderHandle(context, builder.build())
        } catch (e: RemoteException) {
            AdsLogger.error("Failed to build AdLoader.", e)
            AdLoaderHandle(context, FallbackAdLoader(EmptyAdLoaderBuilder()))
        }
        val requestBuilder = AdRequestBuilder()
        // This device hash is registered as a test device on every request.
        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
        val adRequest = AdRequest(requestBuilder)
        val loaderContext = adLoader.context
        r7_2.a(loaderContext)
        // When both SDK flags are on, the load request is handed to a background executor
        if (Q7_2.c.s() as Boolean && AdFlagRegistry.instance.flags.a(r7_2.Aa) as Boolean) {
            AdsExecutors.background.execute(Iy(adLoader, 18, adRequest))
            return
        }
        try {
            adLoader.loader.loadAd(AdRequestFactory.create(loaderContext, adRequest))
        } catch (e: RemoteException) {
            AdsLogger.error("Failed to load ad.", e)
        }
    }

    private fun listenerLoaded(nativeLoaderListener: NativeLoaderListener, ad: Any?) {
        nativeLoaderListener.onNativeAdLoaded(ad)
    }
}
