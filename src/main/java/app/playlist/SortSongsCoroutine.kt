/*
 * Stores the chosen sort option, copies the current songsLiveData list, sorts the copy with the
 * ItemComparator chosen by sortBy and direction, and publishes the copy. Working on a copy means
 * observers see one complete replacement rather than a list that changes during sorting.
 */
package app.playlist

import android.os.Build
import androidx.annotation.RequiresApi
import app.flow.ItemComparator
import app.model2.SortOption
import kotlinx.coroutines.DelicateCoroutinesApi

@DelicateCoroutinesApi
@RequiresApi(Build.VERSION_CODES.N)
private suspend fun AddSongViewModel.sortSongs(sortOptions: SortOption) {
    sortOption = sortOptions
    // When there is no list, the function returns without publishing anything, although sortOption
    // has already been updated.
    val sortedList = ArrayList(songsLiveData.value ?: return)
    // Only the sortBy values 101, 102 and 105 are handled; any other value republishes an unsorted
    // copy.
    when (sortOptions.sortBy) {
        101 -> {
            if (sortOptions.isAscending) {
                // Sorting is skipped for lists of zero or one song.
                if (sortedList.size > 1) {
                    sortedList.sortWith(ItemComparator(22))
                }
            } else {
                if (sortedList.size > 1) {
                    sortedList.sortWith(ItemComparator(25))
                }
            }
        }
        102 -> {
            if (sortOptions.isAscending) {
                if (sortedList.size > 1) {
                    sortedList.sortWith(ItemComparator(26))
                }
            } else {
                if (sortedList.size > 1) {
                    sortedList.sortWith(ItemComparator(23))
                }
            }
        }
        105 -> {
            if (sortOptions.isAscending) {
                if (sortedList.size > 1) {
                    sortedList.sortWith(ItemComparator(24))
                }
            } else {
                if (sortedList.size > 1) {
                    sortedList.sortWith(ItemComparator(27))
                }
            }
        }
    }
    // A new list instance is assigned, so observers are notified even when the order is unchanged.
    songsLiveData.value = sortedList
}
