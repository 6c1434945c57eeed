/*
 * Creates a playlist under the dialog's trimmed playlistName, which must be non-null, reads the
 * new row back through the DAO, then runs DismissCoroutineWithBinding with it on the main thread.
 */
package app.playlist2

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreatePlaylistJob(private val dialog: CreatePlaylistDialogFragment) {
    suspend fun run() {
        val dialogViewModel = dialog.viewModel
        val playlistId = dialogViewModel.createPlaylist(dialog.playlistName!!)
        val playlist = dialog.playlistSongDao.getPlaylistById(playlistId)
        withContext(Dispatchers.Main) {
            (DismissCoroutineWithBinding(dialog, playlist, null) as suspend CoroutineScope.() -> Any?).invoke(this)
        }
    }
}
