package app.ui.base

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * onDismiss runs whether the ad closes or fails to show, so the caller always goes on.
 */
fun BaseActivity<*>.showInterstitial(onDismiss: () -> Unit) {
    val ad = interNoneRewardAd
    // Without an ad the screen goes on at once, as after a dismissed ad.
    if (ad == null) {
        onDismiss.invoke()
        return
    }
    ad.showAd(
        this@showInterstitial, object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onDismiss.invoke()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                onDismiss.invoke()
            }

            override fun onAdShowedFullScreenContent() {
            }
        }
    )
}
