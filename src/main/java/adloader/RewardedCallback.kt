package adloader

import android.app.Activity
import android.app.Application
import app.ads3.InterNoneRewardAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Follows one shown full-screen ad of [manager]: when it is shown its time is stored; when it is
 * closed or fails to show, the held ad is dropped, the waiting listener is told, and after a
 * close a new ad is requested for [activity].
 */
class RewardedCallback(
    @JvmField val app: Application,
    @JvmField val manager: InterNoneRewardAd,
    @JvmField val activity: Activity,
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        manager.recordShowTime()
    }

    override fun onAdDismissedFullScreenContent() {
        manager.clearAd()
        manager.dispatchResult()
        if (!activity.isFinishing) {
            manager.loadAd(activity)
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        manager.clearAd()
        manager.dispatchResult()
    }
}
