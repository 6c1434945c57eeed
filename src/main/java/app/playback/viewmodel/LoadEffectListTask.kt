/*
 * Rebuilds the home data from the songs in playingList with HomeRefresher on the IO dispatcher,
 * then publishes it to playbackState. It does nothing when playingList holds null.
 */
package app.playback.viewmodel

import app.flow.HomeRefresher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadEffectListTask(
    private val viewModel: PlaybackViewModel
) {

    suspend fun run() {
        val effects = viewModel.playingList.value ?: return
        val homeEffects = withContext(Dispatchers.IO) {
            HomeRefresher(viewModel.playListHelper, effects).refresh()
        }
        viewModel.playbackState.value = homeEffects
    }
}
