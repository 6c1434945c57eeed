package app.permission

import androidx.lifecycle.lifecycleScope
import app.ads3.AdsListener
import app.onboarding.LaunchNavigationCoroutine
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.start.LaunchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Interstitial step of the launch screen after the storage permission answer (first run): once
 * the ad step is over, the launch goes on (to the theme picker on a first run).
 */
class PermissionListener(val activity: LaunchActivity) : AdsListener {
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
