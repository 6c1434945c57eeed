package tasks

import app.ads.AdsInterstitialState
import app.ads3.InterstitialCallback
import app.media.PlayerPrefs
import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.StorageUtils
import playlist.PlaylistManager

/**
 * This runs one of several unrelated tasks chosen by taskType. The target must have the type its
 * branch casts to, or a ClassCastException is thrown.
 *
 * Kind 6: the launch screen's interstitial poll (target: AdsInterstitialState). Kind 17: what the
 * playback service does when a song ends (target: MusicService).
 */
class TaskRunnable(
    val taskType: Int,
    val target: Any?
) : Runnable {

    override fun run() {
        when (taskType) {
            6 -> {
                // Polled every 100 ms: from 3 s on an ad may be shown, after 5 s the listener goes on without one
                val adsInterstitialState = target as AdsInterstitialState
                if (!adsInterstitialState.showing) {
                    val adsInterstitialManager = adsInterstitialState.interstitial
                    val adsListener = adsInterstitialState.adsListener
                    val retryTask = adsInterstitialState.retryTask
                    val mainHandler = adsInterstitialState.mainHandler

                    // Each run adds 100, so starting from 0 the check first exceeds 5000 on the
                    // 52nd run.
                    if (adsInterstitialState.retryCount > 5000L) {
                        adsListener.onWork()
                        mainHandler.removeCallbacks(retryTask)
                        adsInterstitialState.showing = true
                    } else {
                        var shouldContinue = true
                        if (adsInterstitialState.retryCount >= 3000L) {
                            val activity = adsInterstitialState.activity
                            val preferenceUtil = PlayerPrefs(activity)
                            preferenceUtil.prefs.getBoolean("previously_opened_apps", false)
                            if (!preferenceUtil.isVip() && preferenceUtil.prefs.getBoolean("can_request_ads", false)) {
                                // Without a loaded ad, nothing is shown yet. Polling continues
                                // until the 5000 limit is passed.
                                if (adsInterstitialManager.rewardedAd == null) {
                                    shouldContinue = false
                                }
                                if (shouldContinue) {
                                    adsInterstitialManager.listener = adsListener
                                    val rewardedAd = adsInterstitialManager.rewardedAd
                                    if (rewardedAd != null) {
                                        val rewardedCallback = InterstitialCallback(
                                            StorageUtils.getApp(),
                                            adsInterstitialManager,
                                            activity
                                        )
                                        // The full-screen callback is attached before the ad is
                                        // shown.
                                        rewardedAd.fullScreenContentCallback = rewardedCallback
                                        rewardedAd.show(activity)
                                    } else {
                                        adsInterstitialManager.clearAd()
                                    }
                                    mainHandler.removeCallbacks(retryTask)
                                    adsInterstitialState.showing = true
                                }
                            } else {
                                // For VIP users, or when ads may not be requested,
                                // previously_opened_apps is set once. The listener then continues
                                // without an ad.
                                if (!preferenceUtil.prefs.getBoolean("previously_opened_apps", false)) {
                                    val preferencesEditor = preferenceUtil.prefs.edit()
                                    preferencesEditor.putBoolean("previously_opened_apps", true)
                                    preferencesEditor.apply()
                                }
                                adsListener.onWork()
                                mainHandler.removeCallbacks(retryTask)
                                adsInterstitialState.showing = true
                            }
                        }
                    }
                    // The runnable is reposted even in the run that sets showing. That next run
                    // sees showing and posts nothing further, which ends the loop.
                    adsInterstitialState.retryCount += 100
                    mainHandler.postDelayed(this, 100L)
                }
            }
            17 -> {
                val playbackManager = target as MusicService
                val repeatMode = PlaylistManager.instance.repeatMode
                // Repeat mode 2 plays the first song. Otherwise the current song plays if a next
                // one exists; if not, only updatePlaybackState(false) runs.
                if (repeatMode == 2) {
                    playbackManager.playSong(PlaylistManager.instance.firstSong(), false)
                } else {
                    if (PlaylistManager.instance.hasNext()) {
                        playbackManager.playSong(PlaylistManager.instance.currentSong(), true)
                    } else {
                        playbackManager.updatePlaybackState(false)
                    }
                }
            }
            else -> throw IllegalArgumentException("unknown task type $taskType")
        }
    }
}
