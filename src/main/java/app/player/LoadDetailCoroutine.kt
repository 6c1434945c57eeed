/*
 * Gets the playlist-song DAO and builds a ConsumeHandler from the view model on the calling
 * dispatcher. It then runs loadDetail with them, the artwork and the song id on IO.
 */
package app.player

import app.model2.ArtworkSource
import app.billing.consume.ConsumeHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadDetailCoroutine(
    viewModel: MusicViewModel,
    artwork: ArtworkSource,
    songId: String,
) {
    val playlistSongDao = viewModel.playlistSongDatabase.playlistSongDao()
    val consumeHandler = ConsumeHandler(viewModel)
    withContext(Dispatchers.IO) {
        loadDetail(
            artwork = artwork,
            playlistSongDao = playlistSongDao,
            songId = songId,
            handler = consumeHandler
        )
    }
}
