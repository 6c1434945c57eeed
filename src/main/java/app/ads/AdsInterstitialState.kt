package app.ads

import android.os.Handler
import android.os.Looper
import app.ads3.AdsListener
import app.ads3.InterNoneRewardAd
import app.ui.base.BaseActivity
import java.io.Serializable

class AdsInterstitialState(
    activity: BaseActivity<*>,
    inter: InterNoneRewardAd,
    adsListener: AdsListener
) : Serializable {

    val mainHandler = Handler(Looper.getMainLooper())
    val adsListener: AdsListener
    var retryCount = 0
    var showing = false
    /**
     * Stops when ket() is false or get_activity() returns null; retryCount goes up before the
     * activity lookup, so a null activity still counts as an attempt.
     */
    val retryTask = Runnable {
        if (!this.activity.ket())
            return@Runnable
        retryCount++
        val act = this.activity.get_activity() ?: return@Runnable
        interstitial.show(act)
    }
    val activity: BaseActivity<*>
    val interstitial: InterNoneRewardAd

    init {
        this.activity = activity
        this.interstitial = inter
        this.adsListener = adsListener
    }

    /** Starts the wait for the interstitial: the ad reports to adsListener when its step is over. */
    fun run() {
        if (showing) return
        interstitial.listener = adsListener
        mainHandler.removeCallbacks(retryTask)
        mainHandler.post(retryTask)
    }

    /** Pauses while the screen is not visible; run() resumes. */
    fun stop() {
        mainHandler.removeCallbacks(retryTask)
    }

    /** Ends the wait for good and forgets the waiting listener. */
    fun clear() {
        mainHandler.removeCallbacks(retryTask)
        showing = true
        interstitial.listener = null
    }
}
