package app.library

import app.album.SongSortComparator
import app.model2.Album
import app.model2.Song
import app.model2.SortOption

/**
 * Sorted copy of the albums by the view model's song filter: 101 name, 102 date added, 104 number
 * of songs, 105 total duration ([SongSortComparator] kinds 2 to 9); other keys keep the order.
 * The given list is left as it is.
 */
internal fun filterAlbums(albums: List<Album>, viewModel: AlbumDetailViewModel): List<Album> =
    sortedCopy(albums, viewModel.songFilter, ascendingKinds = mapOf(101 to 2, 102 to 3, 104 to 4, 105 to 5),
        descendingKinds = mapOf(101 to 6, 102 to 7, 104 to 8, 105 to 9))

/**
 * Sorted copy of the songs by the view model's song filter: 101 title, 102 date added, 105
 * duration ([SongSortComparator] kinds 10 to 15); other keys keep the order.
 */
internal fun filterSongs(songs: List<Song>, viewModel: AlbumDetailViewModel): List<Song> =
    sortedCopy(songs, viewModel.songFilter, ascendingKinds = mapOf(101 to 10, 102 to 11, 105 to 12),
        descendingKinds = mapOf(101 to 13, 102 to 14, 105 to 15))

private fun <T : Any> sortedCopy(
    items: List<T>,
    sort: SortOption,
    ascendingKinds: Map<Int, Int>,
    descendingKinds: Map<Int, Int>
): List<T> {
    val copy = ArrayList(items)
    val kind = (if (sort.ascending) ascendingKinds else descendingKinds)[sort.sortBy] ?: return copy
    // Lists of one element or none are already in order.
    if (copy.size > 1) copy.sortWith(SongSortComparator(kind))
    return copy
}
