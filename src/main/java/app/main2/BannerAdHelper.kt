package app.main2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.DisplayMetrics
import android.view.Display
import android.view.ViewGroup
import android.view.WindowManager
import app.ads5.BannerAdListener
import app.media.PlayerPrefs
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone

/**
 * Loads an anchored adaptive banner into a screen's ad container. The context and the
 * preferences are set by the component (DependencyProvider.createSettings); the ad view and its
 * size are kept here once a banner was set up.
 */
class BannerAdHelper() {

    lateinit var context: Context
    lateinit var sharedPref: PlayerPrefs

    /** The preferences, under the name the dialogs use. */
    val pref: PlayerPrefs
        get() = sharedPref

    var adView: AdView? = null
    var adSize: AdSize? = null

    /**
     * The layout is hidden when the consent flag is false or missing, when the user is VIP, or
     * when there is no connected or connecting network.
     */
    fun loadBannerAd(layout: ViewGroup) {
        val activity = context
        val canRequestAds: Boolean =
            PlayerPrefs(activity).prefs.getBoolean("can_request_ads", false)
        if (!canRequestAds) {
            layout.gone()
            return
        }
        if (!sharedPref.isVip()) {
            val systemService = activity.getSystemService("connectivity") as ConnectivityManager
            val activeNetworkInfo: NetworkInfo? =
                systemService.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                val windowManager = activity.getSystemService("window") as WindowManager
                val defaultDisplay: Display = windowManager.defaultDisplay
                val displayMetrics = DisplayMetrics()
                defaultDisplay.getMetrics(displayMetrics)
                val density: Float = displayMetrics.density
                val width = layout.width.toFloat()
                // Before layout the width is still 0, so fall back to the screen width.
                val availableWidth = if (width == 0.0f) displayMetrics.widthPixels.toFloat() else width
                // The ad width is in dp. For example, 1080 px at density 2.75 gives 392.7, which
                // truncates to 392.
                val adWidth: Int = (availableWidth / density).toInt()
                val size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
                adSize = size
                val view = AdView(activity)
                adView = view
                view.setAdListener(BannerAdListener(layout))
                // The view is attached before the unit id and size are set, and load is called
                // last.
                layout.addView(view)
                view.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                view.setAdSize(size)
                view.loadAd(AdRequest.Builder().build())
                return
            }
        }
        layout.gone()
    }

    /** The song info screen's name for [loadBannerAd]. */
    fun load(layout: ViewGroup) = loadBannerAd(layout)

    /** The change-cover dialog's name for [loadBannerAd]. */
    fun setupAnchoredBanner(layout: ViewGroup) = loadBannerAd(layout)
}
