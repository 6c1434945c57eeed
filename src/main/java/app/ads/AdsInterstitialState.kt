package app.ads

import android.os.Handler
import android.os.Looper
import app.ads3.AdsListener
import app.ads3.InterNoneRewardAd
import app.ui.base.BaseActivity
import java.io.Serializable
import tasks.TaskRunnable

/**
 * The launch screen's wait for an interstitial: retryTask (TaskRunnable kind 6) polls every
 * 100 ms, shows the ad once one is loaded after 3 s, and after 5 s lets the listener go on
 * without one.
 */
class AdsInterstitialState(
    activity: BaseActivity<*>,
    inter: InterNoneRewardAd,
    adsListener: AdsListener
) : Serializable {

    val mainHandler = Handler(Looper.getMainLooper())
    val adsListener: AdsListener
    var retryCount = 0
    var showing = false
    /** Reposts itself every 100 ms until it set showing. */
    val retryTask = TaskRunnable(6, this)
    val activity: BaseActivity<*>
    val interstitial: InterNoneRewardAd

    init {
        this.activity = activity
        this.interstitial = inter
        this.adsListener = adsListener
    }

    /** Starts (or resumes) polling, unless the ad step is already over. */
    fun run() {
        if (showing) return
        mainHandler.removeCallbacks(retryTask)
        mainHandler.post(retryTask)
    }

    /** Pauses polling while the screen is not visible; run() resumes it. */
    fun stop() {
        mainHandler.removeCallbacks(retryTask)
    }

    /** Ends polling for good and forgets the waiting listener. */
    fun clear() {
        mainHandler.removeCallbacks(retryTask)
        showing = true
        interstitial.listener = null
    }
}
