package app.player

import app.database.Playlist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stores [newName] as the name of [playlist] in the playlist database. */
class ApplyPlaylistCoroutine(
    private val musicViewModel: MusicViewModel,
    private val playlist: Playlist,
    private val newName: String
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        musicViewModel.playlistSongDatabase.playlistSongDao().renamePlaylist(newName, playlist.id)
    }
}
