package app.search3

import app.database.PlaylistEntry
import app.model2.Album
import app.model2.Artist
import app.model2.Folder
import app.model2.Song
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.compareDurationDisplays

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
            0 -> compareDurationDisplays(
                viewModel.formatTotalDuration((first as PlaylistEntry).songs as ArrayList<Song>),
                viewModel.formatTotalDuration((second as PlaylistEntry).songs as ArrayList<Song>)
            )
            1 -> compareDurationDisplays(
                viewModel.formatTotalDuration((first as Album).songs),
                viewModel.formatTotalDuration((second as Album).songs)
            )
            2 -> compareDurationDisplays(
                viewModel.formatTotalDuration((first as Artist).songs),
                viewModel.formatTotalDuration((second as Artist).songs)
            )
            3 -> compareDurationDisplays(
                viewModel.formatTotalDuration((first as Folder).songs),
                viewModel.formatTotalDuration((second as Folder).songs)
            )
            // Kinds 4..7 mirror 0..3 with the arguments swapped, which reverses the order.
            4 -> compareDurationDisplays(
                viewModel.formatTotalDuration((second as PlaylistEntry).songs as ArrayList<Song>),
                viewModel.formatTotalDuration((first as PlaylistEntry).songs as ArrayList<Song>)
            )
            5 -> compareDurationDisplays(
                viewModel.formatTotalDuration((second as Album).songs),
                viewModel.formatTotalDuration((first as Album).songs)
            )
            6 -> compareDurationDisplays(
                viewModel.formatTotalDuration((second as Artist).songs),
                viewModel.formatTotalDuration((first as Artist).songs)
            )
            else -> compareDurationDisplays(
                viewModel.formatTotalDuration((second as Folder).songs),
                viewModel.formatTotalDuration((first as Folder).songs)
            )
        }
    }
}
