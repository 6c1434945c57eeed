/*
 * Checks whether the dialog's playlistName is taken, then passes the result to
 * NameExistSnackbarJob on the main thread.
 */
package app.playlist2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckNameExistJob(
    private val dialog: CreatePlaylistDialogFragment,
) {
    suspend fun run() {
        val viewModel = dialog.viewModel
        var exists = viewModel.checkNameExists(dialog.playlistName!!)
        withContext(Dispatchers.Main) {
            NameExistSnackbarJob(exists, dialog).run()
        }
    }
}
