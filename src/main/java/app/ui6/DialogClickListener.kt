/*
 * Handles the delete dialog's buttons: mode 0 tells the dialog's listener about the confirmation
 * before dismissing, and any other mode only dismisses.
 */
package app.ui6

import android.view.View

class DialogClickListener(
    val dialog: DeleteAlbumDialog,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val l = dialog.listener!!
                l.onDeleteConfirmed()
                dialog.dismissSafely(false, false)
            }
            else -> dialog.dismissSafely(false, false)
        }
    }
}
