package app.permission

import androidx.lifecycle.lifecycleScope
import app.ads3.AdsListener
import app.onboarding.openNextScreen
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.start.LaunchActivity

/**
 * Interstitial step of the launch screen after the storage permission answer (first run): once
 * the ad step is over, the launch goes on (to the theme picker on a first run).
 */
class PermissionListener(val activity: LaunchActivity) : AdsListener {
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
