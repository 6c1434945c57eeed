/*
 * Stores a new filter in the view model and reruns filterSongs on the current filtered songs off
 * the main thread, posting the result in their place.
 */
package app.library

import app.model2.SortOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApplyFilterToSongsCoroutine(
    private val viewModel: AlbumDetailViewModel,
    private val filter: SortOption
) {
    suspend operator fun invoke() {
        viewModel.songFilter = filter
        // Without a song list yet, only the filter is stored.
        val list = viewModel.filteredSongsLiveData.value ?: return
        val passedList = withContext(Dispatchers.IO) {
            filterSongs(list, viewModel)
        }
        viewModel.filteredSongsLiveData.postValue(passedList)
    }
}
