/*
 * Stores a new filter in the view model and reruns filterAlbums on its current album list off the
 * main thread, posting the result in its place.
 */
package app.library

import app.model2.SortOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApplyFilterToAlbumsCoroutine(
    private val viewModel: AlbumDetailViewModel,
    private val filter: SortOption
) {
    suspend operator fun invoke() {
        viewModel.songFilter = filter
        // With no album list set yet, only the stored filter changes.
        val list = viewModel.albumsLiveData.value ?: return
        val passedList = withContext(Dispatchers.IO) {
            filterAlbums(list, viewModel)
        }
        viewModel.albumsLiveData.postValue(passedList)
    }
}
