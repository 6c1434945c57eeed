/*
 * Copies the current search query, when not null, onto the fragment's playlist adapter, then
 * submits the songs through batchSubmitCoroutine on the main dispatcher.
 */
package app.search2

import app.model2.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SearchQueryCollector(private val fragment: PlaylistSearchFragment, private val songs: ArrayList<Song>) {

    suspend fun collect() {
        val query = fragment.viewModel.searchQuery.value

        if (query != null) {
            fragment.playlistAdapter.searchQuery = query
        }

        withContext(Dispatchers.Main) {
            fragment.batchSubmitCoroutine(songs)
        }
    }
}
