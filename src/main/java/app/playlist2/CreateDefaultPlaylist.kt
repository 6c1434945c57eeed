package app.playlist2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateDefaultPlaylist(
    private val fragment: CreatePlaylistFragment
) {
    suspend operator fun invoke() {
        val viewModel = fragment.getViewModel()
        val count = withContext(Dispatchers.IO) {
            viewModel.nextPlaylistNumber()
        }
        // One more than the user's playlists becomes the suffix, so with three playlists already
        // stored the new one is "My Playlist 4".
        val name = "My Playlist $count"
        val newId = viewModel.insertPlaylist(name = name)
        val playlist = fragment.playlistSongDao.getPlaylistById(newId)
        // Fragment and activity calls must run on the main thread, so the sheet is opened there
        // after the lookup.
        withContext(Dispatchers.Main) {
            val showAddSongsSheet = ShowAddSongsSheet(fragment, playlist)
            showAddSongsSheet.invoke()
        }
    }
}
