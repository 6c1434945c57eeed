/*
 * Acts as a one-argument callback whose action depends on type, and always returns Unit. Type 0
 * launches UpdateStateCoroutine once the fragment is started. Type 1 refreshes currentSong from
 * the current page. Type 2 may offer an update dialog. Any other type starts an immediate in-app
 * update.
 */
package app.main

import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog

class Flow(
    private val fragment: MainFragment,
    private val type: Int
) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        when (type) {
            0 -> {
                // The casts assume the caller passes an AppUpdateInfo for types 0, 2 and others,
                // and a Boolean for type 1; a mismatch throws ClassCastException.
                val updateState = value as AppUpdateInfo
                fragment.lifecycleScope.launchWhenStarted {
                    UpdateStateCoroutine(updateState, fragment).invoke()
                }
            }

            1 -> {
                val shouldRefresh = value as Boolean
                if (shouldRefresh) {
                    // A page that is not a BaseViewBindingFragment sets currentSong to null.
                    fragment.viewModel.currentSong.value =
                        (fragment.fragments[fragment.currentPage] as? BaseViewBindingFragment<*>)
                }
            }

            2 -> {
                val updateState = value as AppUpdateInfo
                if (updateState.updateAvailability() == 2) {
                    // Once "update_app" is true, the dialog is never offered.
                    if (!fragment.sharedPref.sharedPref.getBoolean("update_app", false)) {
                        val current = System.currentTimeMillis()
                        val lastShown = fragment.sharedPref.sharedPref.getLong("show_update_app_time", 0L)

                        // 3 * 24 * 3600 * 1000 is 259,200,000 ms, three days. A stored time of 0
                        // (never recorded) shows the dialog at once; otherwise it waits until
                        // three days have passed.
                        if (lastShown == 0L || current >= lastShown + 3 * 24 * 3600 * 1000) {
                            fragment.lifecycleScope.launchWhenStarted {
                                fragment.showChildDialog(app.ui10.UpdateAppDialog())
                            }
                        }
                    }
                }
            }

            else -> {
                val info = value as AppUpdateInfo
                val updateManager = fragment.appUpdateManager
                val activity = fragment.activity
                // A detached fragment has no activity, so no update flow is started.
                if (activity != null) {
                    updateManager.startUpdateFlow(
                        info, activity, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
                            .setAllowAssetPackDeletion(false)
                            .build()
                    )
                }
            }
        }
        return Unit
    }
}
