/*
 * Runs addToQueueCoroutine on the IO dispatcher, which then switches to Main for its playlist
 * step.
 */
package app.player

import app.model2.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addToQueueLauncher(
    viewModel: MusicViewModel,
    song: Song,
) {
    withContext(Dispatchers.IO) {
        addToQueueCoroutine(viewModel, song)
    }
}
