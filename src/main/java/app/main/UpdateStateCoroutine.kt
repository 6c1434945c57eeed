/*
 * Starts an immediate in-app update with asset pack deletion disabled, but only when the update
 * availability equals 3 and the fragment has an activity.
 */
package app.main

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType

class UpdateStateCoroutine(
    private val updateInfo: AppUpdateInfo,
    private val owner: MainFragment
) {
    suspend operator fun invoke() {
        if (updateInfo.updateAvailability() != 3) return
        val updateManager = owner.appUpdateManager
        // A detached fragment has no activity, so the coroutine stops here.
        val activity = owner.activity ?: return
        updateManager.startUpdateFlow(
            updateInfo, activity, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
                .setAllowAssetPackDeletion(false)
                .build()
        )
    }
}
