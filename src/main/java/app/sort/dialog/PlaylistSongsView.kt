package app.sort.dialog

import app.model2.SortOption

/**
 * A screen with a list that the sort sheet (SortSongBottomSheet) sorts. Screens that re-sort
 * through [ConfirmSortListener] need not override [onSortChanged].
 */
interface PlaylistSongsView {
    /** The sort the sheet applied to this screen's list. */
    fun onSortChanged(sort: SortOption) {}
}
