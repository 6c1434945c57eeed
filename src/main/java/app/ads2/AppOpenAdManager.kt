package app.ads2

import A3.p_2
import W2.f_2
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.U_2
import app.ads.ContextHelper
import app.config.BundleBuilder
import app.media.PlayerPrefs
import com.google.ads.mediation.d_2
import com.google.android.gms.internal.ads.Q5_2
import com.jalnetor.wave.audioplayer.smusicplayer.App
import java.util.Date

/**
 * Shows an app open ad when the app comes to the foreground and tracks the current activity to
 * show it on.
 */
class AppOpenAdManager : Application.ActivityLifecycleCallbacks, LifecycleObserver {
    var loadTime: Long = 0
    var isShowingAd: Boolean = false

    val app: App = App.getInstance()
    val preferences = ContextHelper(app)
    var appOpenAd: Q5_2? = null
    var loadCallback: AppOpenLoadCallback? = null
    var currentActivity: Activity? = null

    init {
        app.registerActivityLifecycleCallbacks(this)
        U_2.I.F.a(this)
    }

    /**
     * Shows an ad only when none is on screen, both intervals since the last open and interstitial
     * ad have passed, opening is not skipped, the user is not VIP and a fresh ad is loaded;
     * otherwise it requests one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // With no stored time the default 0 makes the elapsed time huge, so the first launch
        // passes this check.
        val timeCanShowOpenAd =
            System.currentTimeMillis() - preferences.sharedPreferences.getLong(
                "show_last_time_open_ad",
                0L
            ) >= BundleBuilder.openAdInterval
        val timeCanShowInterAd =
            System.currentTimeMillis() - preferences.sharedPreferences.getLong(
                "show_last_time_inter_none_reward",
                0L
            ) >= BundleBuilder.interAdInterval
        if ((!isShowingAd) && timeCanShowOpenAd && timeCanShowInterAd && !app.skipOpenAd && !preferences.isVip && isAdAvailable) {
            val fullScreenCallback = d_2(this)
            // With no current activity nothing is shown and no new load starts.
            currentActivity?.let { currentActivity ->
                appOpenAd?.apply {
                    this.b.c = fullScreenCallback
                }?.b(currentActivity)
            }
        } else {
            loadAd()
        }
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    /** Request an ad. */
    fun loadAd() {
        // No request is made until the can_request_ads preference is true, and none while an
        // unexpired ad is held.
        if (!PlayerPrefs(app).sharedPreferences.getBoolean("can_request_ads", false)) return
        if (isAdAvailable) return
        loadCallback =
            AppOpenLoadCallback(
                owner = this,
            )
        Q5_2.a(
            app,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            f_2(p_2(12)),
            loadCallback!!
        )
    }

    /** Check if ad exists and can be shown. */
    val isAdAvailable: Boolean
        // an ad loaded four or more hours ago counts as expired
        get() = appOpenAd != null && Date().time - loadTime < 4 * 3600000L


}
