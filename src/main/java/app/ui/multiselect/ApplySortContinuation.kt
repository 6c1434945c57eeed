/*
 * Stores the new sort option on the view model, then swaps any loaded song list for a sorted copy.
 */
package app.ui.multiselect

import app.model2.SortOption

internal suspend fun applySortContinuation(
    context: SongSelectViewModel,
    sortOption: SortOption,
) {

    context.sortOption = sortOption

    context.songs.value?.let { songs ->
        context.songs.value = SongSelectViewModel.sortSongs(
            context,
            context.sortOption,
            songs
        )
    }

}
