/*
 * One click handler serves both buttons of the delete dialog, switched on an action code fixed at
 * construction.
 */
package app.theme.dialogs

import android.view.View

class DeleteThemeClickListener(private val dialog: DeleteThemeDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0 cancels; any other action deletes the preset first.
        when (action) {
            0 -> dialog.dismiss()
            else -> {
                // With no listener attached, the delete button only closes the dialog.
                dialog.listener?.deletePreset(dialog.preset)
                dialog.dismiss()
            }
        }
    }
}
