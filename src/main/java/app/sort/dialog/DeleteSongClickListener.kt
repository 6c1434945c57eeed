package app.sort.dialog

import android.view.View

/**
 * The two buttons of DeleteSongDialogFragment: 0 cancels, 1 confirms the deletion to the
 * screen that opened the dialog (its DeleteFileDialogListener), then both close the dialog.
 */
class DeleteSongClickListener(
    private val dialog: DeleteSongDialogFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (action == 1) {
            dialog.listener?.onConfirmDelete()
        }
        dialog.dismissSafely()
    }
}
