package app.ads

import androidx.lifecycle.lifecycleScope
import app.ads3.AdsListener
import app.onboarding.LaunchNavigationCoroutine
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.start.LaunchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What the launch screen does once its interstitial step is over (shown, closed, or skipped for
 * want of an ad): it goes on to the next screen.
 */
class InterstitialListener(val activity: LaunchActivity) : AdsListener {
    override fun onUserCancel() {
        onWork()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onWork() {
        activity.lifecycleScope.launch(
            block = LaunchNavigationCoroutine(activity, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
