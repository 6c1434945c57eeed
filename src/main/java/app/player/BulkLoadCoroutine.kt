/*
 * Passes the songs to the repository's insertSongsAfterCurrent and does nothing else.
 */
package app.player

import app.model2.Song

suspend fun bulkLoadCoroutine(viewModel: MusicViewModel, songs: List<Song>) {
    viewModel.songRepository.insertSongsAfterCurrent(songs)
}
