/*
 * Sorts the given playlists on the IO dispatcher with the current filter and publishes the result
 * to playlistsLiveData.
 */
package coroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadPlaylistsAction(
    private val viewModel: LibraryViewModel,
    private val playlists: List<Any?>?
) {

    suspend operator fun invoke() {
        viewModel.playlistsLiveData.value = withContext(Dispatchers.IO) { sortFilteredTracks(viewModel, playlists) }
    }

}
