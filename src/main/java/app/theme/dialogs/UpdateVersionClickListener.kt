/*
 * Click handler for the update dialog. Action 0 dismisses the dialog and then opens the app's
 * store listing, and any other value only dismisses.
 */
package app.theme.dialogs

import android.view.View
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.linkAppStore

class UpdateVersionClickListener(private val dialog: UpdateVersionDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0 opens the store page; any other action just dismisses.
        when (action) {
            0 -> {
                dialog.dismiss()
                dialog.requireContext().linkAppStore()
            }
            else -> dialog.dismiss()
        }
    }
}
