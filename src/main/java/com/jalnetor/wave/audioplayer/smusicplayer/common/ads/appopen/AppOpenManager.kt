/*
 * Shows an app open ad when the whole process comes back to the foreground, and otherwise tries to
 * load one. The init block registers the manager twice: activity callbacks keep currentActivity
 * set to the last started or resumed activity, and the process lifecycle sends ON_START to
 * onStart. Both callback objects are built with this manager, and appOpenAd and loadTime are only
 * read in this class.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.common.ads.appopen

import adcallback.AppOpenLoadCallback
import adcallback.AppOpenShowCallback
import adconfig.AdConfig
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.RemoteException
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import appinstance.AppHolder
import com.google.android.gms.internal.ads.ha_2
import com.jalnetor.wave.audioplayer.smusicplayer.App
import d6.a0_2
import g.r_2
import java.util.Date
import prefs.PreferenceHelper
import settings.AppPreferences
import u5.f_2
import y6.b_2

/** Loads and shows app open ads. */
class AppOpenManager : Application.ActivityLifecycleCallbacks, LifecycleObserver {
  val app: App = AppHolder.getApp()
  val appPreferences = AppPreferences(app)
  var appOpenAd: ha_2? = null
  var loadCallback: AppOpenLoadCallback? = null
  var currentActivity: Activity? = null
  var isShowingAd = false
  var loadTime: Long = 0

  init {
    app.registerActivityLifecycleCallbacks(this)
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
  }

  fun loadAd() {
    // Loading stops here unless the stored can_request_ads flag is true; a missing key counts as
    // false.
    if (!PreferenceHelper(app).sharedPreferences.getBoolean("can_request_ads", false)) {
      return
    }
    // Do not load ad if there is an unused ad.
    if (isAdAvailable()) {
      return
    }

    loadCallback =
      AppOpenLoadCallback(this)

    val request = f_2(r_2(12))

    ha_2.a(
      app, "ca-app-pub-0000000000000000/0000000000", request, loadCallback!!
    )
  }


  fun isAdAvailable(): Boolean {
    // An ad stays usable for 4 * 3600000 = 14,400,000 ms after loadTime, which is four hours;
    // after that onStart falls through to loadAd again.
    return appOpenAd != null && Date().time - loadTime < 4 * 3600000L
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

  override fun onActivityStarted(activity: Activity) {
    currentActivity = activity
  }

  override fun onActivityResumed(activity: Activity) {
    currentActivity = activity
  }

  override fun onActivityStopped(activity: Activity) {}

  override fun onActivityPaused(activity: Activity) {}

  override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

  override fun onActivityDestroyed(activity: Activity) {
    // With currentActivity null, the show branch in onStart does nothing.
    currentActivity = null
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onStart() {
    // A missing timestamp reads as 0, so the elapsed time equals the current epoch time and the
    // interval check passes.
    val oldOpenResume = System.currentTimeMillis() - appPreferences.sharedPreferences.getLong("show_last_time_open_ad", 0L)
    val passOpenResume = oldOpenResume >= AdConfig.openAdIntervalMillis

    val lastTimeInter = System.currentTimeMillis() - appPreferences.sharedPreferences.getLong("show_last_time_inter_none_reward", 0L)
    val isAppOpenAvailable =
      lastTimeInter >= AdConfig.interAdIntervalMillis

    // If any condition fails, including premium, the else branch still calls loadAd, which returns
    // early when a fresh ad is already held.
    if (!isShowingAd && passOpenResume
      && isAppOpenAvailable && !app.isFullScreenAdShowing && !appPreferences.isPremium() && isAdAvailable() ) {
      val fullScreenContentCallback =
        AppOpenShowCallback(this)
      currentActivity?.let { activity ->
        appOpenAd?.let { ad ->
          ad.b.c = fullScreenContentCallback
          try {
            ad.a.l3(b_2(activity), ad.b)
          } catch (e: RemoteException) {
            // The RemoteException is logged and swallowed, and no reload follows.
            a0_2.l("#007 Could not call remote method.", e)
          }
        }
      }

    } else {
      loadAd()
    }
  }

}
