package app.ads

import android.app.Activity
import androidx.lifecycle.Lifecycle
import app.ads3.InterNoneRewardAd
import app.ui.base.BaseActivity

/** True while the screen may still show an ad: not finishing, not destroyed, and at least started. */
fun BaseActivity<*>.ket(): Boolean =
    !isFinishing && !isDestroyed && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

/** The screen itself while it is alive, or null once it is finishing or destroyed. */
fun BaseActivity<*>.get_activity(): Activity? = if (isFinishing || isDestroyed) null else this

/**
 * Shows the interstitial to the listener that waits on it (set by AdsInterstitialState.run); with no
 * listener waiting there is nobody to report to, so nothing is shown.
 */
fun InterNoneRewardAd.show(activity: Activity) {
    val waiting = listener ?: return
    showAd(activity, waiting)
}
