package app.search3

import app.database.PlaylistEntry
import app.model2.Album
import app.model2.Artist
import app.model2.Folder
import app.model2.Song

/**
 * Compares items by the formatted total duration of their songs.
 * Kinds 0..3 sort ascending, the others descending.
 */
class ListDurationComparator(
    val viewModel: SearchViewModel,
    val kind: Int
) : Comparator<Any> {
    /**
     * Each branch compares the formatted duration strings, not the summed numbers: a shorter text
     * sorts first, and texts of equal length compare lexicographically. A cast fails with ClassCastException if
     * the items do not match the kind.
     */
    override fun compare(first: Any, second: Any): Int {
        return when (kind) {
            // Playlist songs are cast to ArrayList<Song> because formatTotalDuration only accepts
            // that type.
            0 -> compareDurations(
                viewModel.formatTotalDuration((first as PlaylistEntry).songs as ArrayList<Song>),
                viewModel.formatTotalDuration((second as PlaylistEntry).songs as ArrayList<Song>)
            )
            1 -> compareDurations(
                viewModel.formatTotalDuration((first as Album).songs),
                viewModel.formatTotalDuration((second as Album).songs)
            )
            2 -> compareDurations(
                viewModel.formatTotalDuration((first as Artist).songs),
                viewModel.formatTotalDuration((second as Artist).songs)
            )
            3 -> compareDurations(
                viewModel.formatTotalDuration((first as Folder).songs),
                viewModel.formatTotalDuration((second as Folder).songs)
            )
            // Kinds 4..7 mirror 0..3 with the arguments swapped, which reverses the order.
            4 -> compareDurations(
                viewModel.formatTotalDuration((second as PlaylistEntry).songs as ArrayList<Song>),
                viewModel.formatTotalDuration((first as PlaylistEntry).songs as ArrayList<Song>)
            )
            5 -> compareDurations(
                viewModel.formatTotalDuration((second as Album).songs),
                viewModel.formatTotalDuration((first as Album).songs)
            )
            6 -> compareDurations(
                viewModel.formatTotalDuration((second as Artist).songs),
                viewModel.formatTotalDuration((first as Artist).songs)
            )
            else -> compareDurations(
                viewModel.formatTotalDuration((second as Folder).songs),
                viewModel.formatTotalDuration((first as Folder).songs)
            )
        }
    }

    private fun compareDurations(a: String, b: String): Int =
        if (a.length != b.length) a.length.compareTo(b.length) else a.compareTo(b)
}
