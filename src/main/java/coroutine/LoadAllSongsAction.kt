/*
 * Sorts the given folders off the main thread and publishes them as the song list. It then
 * flattens every folder's songs into albumsLiveData.
 */
package coroutine

import app.model2.Folder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadAllSongsAction(
    private val viewModel: LibraryViewModel,
    private val songs: List<Any?>?
) {

    suspend operator fun invoke() {
        val albums = withContext(Dispatchers.IO) { sortTracks(viewModel, songs) }
        viewModel.songsLiveData.value = albums
        viewModel.albumsLiveData.value = ArrayList<Any?>().apply {
            albums.forEach { addAll((it as Folder).songs) }
        }
    }

}
