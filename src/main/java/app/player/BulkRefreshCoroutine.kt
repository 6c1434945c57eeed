/*
 * Passes the songs to the repository's enqueueSongs and does nothing else.
 */
package app.player

import app.model2.Song

suspend fun bulkRefreshCoroutine(viewModel: MusicViewModel, songs: List<Song>) {
    viewModel.songRepository.enqueueSongs(songs)
}
