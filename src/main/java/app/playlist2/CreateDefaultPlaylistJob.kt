/*
 * Creates a playlist named from nextPlaylistNumber, reads it back by its new id through the
 * dialog's DAO, then runs DismissCoroutine with it on the main thread.
 */
package app.playlist2

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateDefaultPlaylistJob(
    private val dialog: CreatePlaylistDialogFragment,
) {
    suspend fun run() {
        val dialogViewModel = dialog.viewModel
        val number = dialogViewModel.nextPlaylistNumber()
        // A next number of 3 gives "My Playlist 3".
        val newId = dialog.viewModel.createPlaylist("My Playlist $number")
        val playlist = dialog.playlistSongDao.getPlaylistById(newId)
        withContext(Dispatchers.Main) {
            (DismissCoroutine(dialog, playlist, null) as suspend CoroutineScope.() -> Any?).invoke(this)
        }
    }
}
