package app.ads

import androidx.lifecycle.lifecycleScope
import app.ads3.AdsListener
import app.onboarding.openNextScreen
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.start.LaunchActivity

/**
 * What the launch screen does once its interstitial step is over (shown, closed, or skipped for
 * want of an ad): it goes on to the next screen.
 */
class InterstitialListener(val activity: LaunchActivity) : AdsListener {
    override fun onUserCancel() {
        onWork()
    }

    override fun onWork() {
        // Once the screen is resumed, so the fragment transaction is allowed.
        activity.lifecycleScope.launchWhenResumed {
            activity.openNextScreen()
        }
    }
}
