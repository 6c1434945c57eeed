/*
 * Groups the given songs with AlbumGrouping on the IO dispatcher, using the view model's
 * localSongProvider, and returns the result to the suspended caller.
 */
package app.playback.viewmodel

import app.media.AlbumGrouping
import app.model2.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApplyEffectsTask(
    private val viewModel: PlaybackViewModel,
    private val items: List<Song>
) {

    suspend fun run() = withContext(Dispatchers.IO) {
        AlbumGrouping(items, viewModel.localSongProvider).group()
    }
}
