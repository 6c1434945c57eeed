/*
 * Click handler shared by both buttons of DeletePlaylistDialog; the type passed in picks the
 * action.
 */
package app.playlist.dialog

import android.view.View

/**
 * Button click handler for dialog
 */
internal class DialogButtonListener(
    /**
     * Parent dialog
     */
    private val parent: DeletePlaylistDialog,

    /**
     * What button clicked
     */
    private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Reports the dialog's playlist to the listener set in onAttach, then dismisses;
                // the !! throws if no listener was found.
                parent.listener!!.onDeletePlaylist(parent.playlist)
                parent.dismissDialog(allowExit = false, isManual = false)
            }
            else -> parent.dismissDialog(allowExit = false, isManual = false)
        }
    }
}
