package app.player

import app.model2.Song
import playlist.PlaylistManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Edits the shared playing list in place, then applies it on the main thread whether or not the
 * song was added.
 */
suspend fun addToQueueCoroutine(
    viewModel: MusicViewModel,
    song: Song
) {
    val playlistManager = PlaylistManager.instance
    val playingList: MutableList<Song> = playlistManager.playingList
    val index = playingList.indexOfFirst {
        it.songId == song.songId
    }
    // The song is appended only when none with the same id is already in the playing list
    if (index == -1) {
        playingList.add(song)
        viewModel.addSongs(playingList)
    }
    // The playlist is applied on Main even when the id check skipped the add.
    withContext(Dispatchers.Main) {
        applyPlaylistCoroutine(song, playingList)
    }
}
