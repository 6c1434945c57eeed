/*
 * Shows an app-open ad when the whole process comes back to the foreground, and otherwise keeps
 * one loaded ad ready. Building the manager registers it for two kinds of events: per-activity
 * callbacks, which track the activity to show on, and process ON_START, which decides whether to
 * show. Loading goes through AppOpenLoadCallback, which writes appOpenAd and loadTime back into
 * this object. ShowCallback sets isShowingAd and the stored show time, and when the ad closes or
 * fails it clears the ad and requests another.
 */
package app.ads2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.ContextHelper
import app.ads.BundleBuilder
import app.media.PlayerPrefs
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.jalnetor.wave.audioplayer.smusicplayer.App
import java.util.Date

class AppOpenAdManager : Application.ActivityLifecycleCallbacks, LifecycleObserver {
    var loadTime: Long = 0
    var isShowingAd: Boolean = false

    val app: App = App.getInstance()
    val preferences = ContextHelper(app)
    var appOpenAd: AppOpenAd? = null
    var loadCallback: AppOpenLoadCallback? = null
    var currentActivity: Activity? = null

    init {
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // A missing key reads as 0L, so the elapsed time becomes the whole current epoch
        // millisecond count.
        val timeCanShowOpenAd =
            System.currentTimeMillis() - preferences.prefs.getLong(
                "show_last_time_open_ad",
                0L
            ) >= BundleBuilder.openAdInterval
        // This holds back the open ad until interAdInterval has passed since the time stored under
        // the non-reward interstitial key.
        val timeCanShowInterAd =
            System.currentTimeMillis() - preferences.prefs.getLong(
                "show_last_time_inter_none_reward",
                0L
            ) >= BundleBuilder.interAdInterval
        // If any check fails, control falls to loadAd, which does nothing while an ad is still
        // fresh. If every check passes but no activity is tracked, the ad is neither shown nor
        // reloaded.
        if ((!isShowingAd) && timeCanShowOpenAd && timeCanShowInterAd && !app.skipOpenAd && !preferences.isVip() && isAdAvailable) {
            val fullScreenCallback = ShowCallback()
            // The callback is attached before show so that ShowCallback receives the show, dismiss
            // and failure events of this ad.
            currentActivity?.let { currentActivity ->
                appOpenAd?.apply {
                    this.fullScreenContentCallback = fullScreenCallback
                }?.show(currentActivity)
            }
        } else {
            loadAd()
        }
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    /**
     * Setting the reference on both start and resume keeps it on the activity that most recently
     * came to the foreground.
     */
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    /**
     * Clearing the reference keeps a destroyed activity from being held; the next start or resume
     * sets it again.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    /** Request an ad. */
    fun loadAd() {
        // No request is made until the can_request_ads flag is true; its default of false blocks
        // loading.
        if (!PlayerPrefs(app).prefs.getBoolean("can_request_ads", false)) return
        // A fresh ad blocks a second request. An ad older than the four-hour limit (14,400,000 ms)
        // lets a new load replace it.
        if (isAdAvailable) return
        loadCallback =
            AppOpenLoadCallback(
                owner = this,
            )
        // The result arrives asynchronously in AppOpenLoadCallback.onAdLoaded.
        AppOpenAd.load(
            app,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            AdRequest.Builder().build(),
            loadCallback!!
        )
    }

    /** Check if ad exists and can be shown. */
    val isAdAvailable: Boolean
        // an ad loaded four or more hours ago counts as expired
        get() = appOpenAd != null && Date().time - loadTime < 4 * 3600000L



    /**
     * While the ad is on screen, isShowingAd stays true; the show time is stored when it appears.
     * Once it closes or fails to show, it is dropped and the next one is requested.
     */
    inner class ShowCallback : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() {
            isShowingAd = true
            // onStart compares this stored time against openAdInterval.
            preferences.prefs.edit().putLong("show_last_time_open_ad", System.currentTimeMillis()).apply()
        }

        override fun onAdDismissedFullScreenContent() {
            // The ad must be dropped before loadAd is called, because loadAd returns early while
            // isAdAvailable is still true.
            appOpenAd = null
            isShowingAd = false
            loadAd()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            appOpenAd = null
            isShowingAd = false
            loadAd()
        }
    }
}
