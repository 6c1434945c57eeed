/*
 * Handles clicks on DeleteArtistDialog's buttons by index: 0 notifies the dialog's listener and
 * then dismisses, and any other index only dismisses.
 */
package app.ui7

import android.view.View

public class DeleteDialogClickListener(
    private val dialog: DeleteArtistDialog,
    private val index: Int
) : View.OnClickListener {
    public override fun onClick(view: View) {
        when (index) {
            0 -> {
                val listener = dialog.listener!!
                listener.onDeleteArtist()
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
