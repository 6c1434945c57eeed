package app.ads

import android.os.Handler
import android.os.Looper
import app.ads3.AdsListener
import app.ads3.InterNoneRewardAd
import app.ui.base.BaseActivity
import java.io.Serializable

class AdsInterstitialState(
    activity: BaseActivity,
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
    val activity: BaseActivity
    val interstitial: InterNoneRewardAd

    init {
        this.activity = activity
        this.interstitial = inter
        this.adsListener = adsListener
    }
}
