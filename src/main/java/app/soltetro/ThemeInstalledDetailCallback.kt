/*
 * Works as one observer function for the installed-theme detail screen, with action choosing the
 * kind of value handled: theme events, a theme awaiting unlock, used state, preset changes,
 * deleted state, or the preset list. Each branch casts o to the type it expects, then updates the
 * activity's views or opens a dialog, and invoke always returns Unit. The event and pending-theme
 * branches post a reset value back to the view model after acting.
 */
package app.soltetro

import android.view.View
import app.theme.dialogs.DeleteThemeDialog
import app.theme.dialogs.UnlockThemeDialog
import androidx.core.os.bundleOf
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toastMsg
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivityThemeInstalledDetailBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.jalvemex.theme.detail.ThemeInstalledDetailActivity

class ThemeInstalledDetailCallback(val activity: ThemeInstalledDetailActivity, val action: Int) : (Any?) -> Any {

    override fun invoke(o: Any?): Any {
        // A value of the wrong type for the chosen action throws ClassCastException, and action 0
        // also fails on null.
        when (action) {
            0 -> {
                val act = o as ThemeAction
                // ThemeActionNone is the resting value; skipping it keeps the reset posted below
                // from being handled as a new event.
                if (act !is ThemeActionNone) {
                    val preset = activity.getViewModel().preset.value
                    // With no preset loaded, the event is neither shown nor reset to
                    // ThemeActionNone.
                    if (preset != null) {
                        if (act is ThemeActionUsed) {
                            activity.toastMsg(R.string.theme_used)
                        } else if (act is ThemeActionDelete) {
                            val dlg = DeleteThemeDialog()
                            dlg.arguments = bundleOf(Pair("arg_theme_installed", preset))
                            val fm = activity.supportFragmentManager
                            dlg.show(fm, DeleteThemeDialog::class.simpleName)
                        } else if (act is ThemeActionError) {
                            activity.toastMsg(R.string.theme_error)
                        } else if (act is ThemeActionDeleteSuccess) {
                            activity.toastMsg(R.string.delete_success)
                        }
                        // Resetting consumes the event, since LiveData hands its last value to
                        // each new observer and the toast or dialog would repeat, for example
                        // after the activity is recreated.
                        activity.getViewModel().mutableEvent.postValue(ThemeActionNone)
                    }
                }
            }

            1 -> {
                val preset = o as VisualizerPreset?
                if (preset != null) {
                    // Clearing pendingTheme before showing the dialog keeps it from opening again
                    // when the value is delivered anew.
                    activity.getViewModel().pendingTheme.postValue(null)
                    val dlg = UnlockThemeDialog()
                    dlg.arguments = bundleOf(Pair("arg_visualizer_theme", preset))
                    val fm = activity.supportFragmentManager
                    dlg.show(fm, UnlockThemeDialog::class.java.simpleName)
                }
            }

            2 -> {
                val used = o as Boolean
                // A used theme disables the use button, and the label switches to the used text.
                activity.binding.btnUse.isEnabled = !used
                activity.binding.tvUse.text = activity.getString(if (used) R.string.action_used else R.string.action_use)
            }

            3 -> {
                val preset = o as VisualizerPreset?
                activity.updateViews()
            }

            4 -> {
                val deleted = o as Boolean
                activity.binding.btnDelete.visibility = if (deleted) View.GONE else View.VISIBLE
            }

            else -> {
                val list = o as List<VisualizerPreset>
                activity.bannerAdapter = ThemeDetailBannerAdapter(list)
                activity.binding.viewPager.setAdapter(activity.bannerAdapter)
                // The +1 shifts the list index to the banner's page position: index 2 opens page
                // 3, and an unmatched preset falls back to index 0, page 1; false skips the scroll
                // animation.
                activity.binding.viewPager.setCurrentItem(activity.getViewModel().getCurrentPresetIndex() + 1, false)
                activity.updateViews()
            }
        }
        return Unit
    }
}
