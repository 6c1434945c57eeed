/*
 * Stores a new sort option. If playlists are already published, it re-sorts them on the IO
 * dispatcher and publishes them again.
 */
package coroutine

import app.model2.SortOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SetArtistFilterAction(
    private val viewModel: LibraryViewModel,
    private val filter: SortOption
) {

    suspend operator fun invoke() {
        viewModel.currentFilter = filter
        viewModel.playlistsLiveData.value?.let { viewModel.playlistsLiveData.value = withContext(Dispatchers.IO) { sortFilteredTracks(viewModel, it) } }
    }

}
