/*
 * Stores a new sort option. If a song list is already published, it re-sorts it with sortTracks
 * off the main thread and republishes it.
 */
package coroutine

import app.model2.SortOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SetSongFilterAction(
    private val viewModel: LibraryViewModel,
    private val filter: SortOption
) {

    suspend operator fun invoke() {
        viewModel.currentFilter = filter
        viewModel.songsLiveData.value?.let { viewModel.songsLiveData.value = withContext(Dispatchers.IO) { sortTracks(viewModel, it) } }
    }

}
