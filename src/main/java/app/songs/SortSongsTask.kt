/*
 * Applies a new sort option and re-sorts the songs already held by the view model. The option is
 * stored first because sortedSongs reads it from the view model; if no list is loaded yet, only
 * the option is stored.
 */
package app.songs

import app.model2.Song
import app.model2.SortOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SortSongsTask(private val viewModel: SongsViewModel, private val sortSettings: SortOption) {
    suspend operator fun invoke() {
        viewModel.sortSettings = sortSettings
        val currentSongs = viewModel.songsLiveData.value ?: return
        // setValue must run on the main thread, so this task has to be invoked from a main-thread
        // coroutine; withContext resumes there after the sort on IO.
        viewModel.songsLiveData.setValue(
            withContext(Dispatchers.IO) {
                sortedSongs(viewModel, currentSongs)
            }
        )
    }
}

internal fun sortedSongs(viewModel: SongsViewModel, songs: List<Song>): List<Song> {
    val sortSettings = viewModel.sortSettings
    val result = ArrayList(songs)
    // Sorts a copy so the caller's list stays untouched; an unknown sort key keeps the
    // order.
    result.sortWith(sortSettings.comparator)
    // Reversing the sorted copy flips its order, e.g. A, B, C becomes C, B, A.
    if (sortSettings.isReverse) {
        result.reverse()
    }
    return result
}
