/*
 * Handles taps for ThemeSelectorDialog, choosing the action by mode. Mode 0 applies the dialog's
 * pending selectedPreset. Mode 1 posts a ThemeChangedEvent on the default EventBus and closes the
 * dialog. Any other mode opens the more-themes screen.
 */
package theme.selector

import android.view.View
import intents.ActivityIntents
import model.ThemeChangedEvent
import org.greenrobot.eventbus.EventBus

class ThemeSelectorClickListener(
    val owner: ThemeSelectorDialog,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> owner.getViewModel().apply {
                // With no pending preset nothing happens and the dialog stays open.
                owner.selectedPreset?.let {
                    selectVisualizer(it, false)
                    owner.dismiss()
                }
            }

            1 -> {
                // The event is posted before the dialog is dismissed.
                EventBus.getDefault().post(ThemeChangedEvent())
                owner.dismiss()
            }

            else -> owner.startActivity(ActivityIntents.getMoreThemes(owner.requireContext()))
        }
    }
}
