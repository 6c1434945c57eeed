/*
 * Sorts search results (folders, playlists, songs, albums, artists), position items and prefetch
 * tasks, choosing both the sort key and its direction from the integer kind given at construction.
 * Each branch casts both arguments to the type it expects, so a list must be sorted with a kind
 * that matches its element type, or a ClassCastException is thrown. Ascending branches compare
 * first against second, and descending branches swap the two arguments. Names are lowercased with
 * Locale.ROOT, so the order ignores case and does not depend on the device language.
 */
package app.search3

import app.search3.PrefetchTask as o_2
import app.database.PlaylistEntry
import app.model2.Album
import app.model2.Artist
import app.model2.Folder
import app.model2.Song
import app.ui.PositionItem
import java.util.Locale

/**
 * Comparator whose sort criterion and direction are selected by [kind].
 */
class SortComparator(
    val kind: Int
) : Comparator<Any> {
    override fun compare(first: Any, second: Any): Int {
        return when (kind) {
            0 -> ((first as Folder).name.lowercase(Locale.ROOT)).compareTo((second as Folder).name.lowercase(Locale.ROOT))
            1 -> compareValues((first as PlaylistEntry).playlist.duration, (second as PlaylistEntry).playlist.duration)
            2 -> compareValues((first as Song).dateAdded, (second as Song).dateAdded)
            // Albums, artists and folders are keyed by the date added of their first song, so an
            // empty songs list throws IndexOutOfBoundsException.
            3 -> compareValues((first as Album).songs.get(0).dateAdded, (second as Album).songs.get(0).dateAdded)
            4 -> compareValues((first as Artist).songs.get(0).dateAdded, (second as Artist).songs.get(0).dateAdded)
            // Swapping the arguments reverses the order: for kind 6, durations 200 and 300 give
            // compareValues(300, 200) > 0, so the 300 item sorts first.
            5 -> compareValues((second as Folder).songs.get(0).dateAdded, (first as Folder).songs.get(0).dateAdded)
            6 -> compareValues((second as Song).duration, (first as Song).duration)
            // compareValues ranks null below any value, so with the arguments swapped, playlists
            // whose url is null sort last.
            7 -> compareValues((second as PlaylistEntry).playlist.url?.lowercase(Locale.ROOT), (first as PlaylistEntry).playlist.url?.lowercase(Locale.ROOT))
            8 -> ((second as Song).name.lowercase(Locale.ROOT)).compareTo((first as Song).name.lowercase(Locale.ROOT))
            9 -> ((second as Album).name.lowercase(Locale.ROOT)).compareTo((first as Album).name.lowercase(Locale.ROOT))
            10 -> ((second as Artist).name.lowercase(Locale.ROOT)).compareTo((first as Artist).name.lowercase(Locale.ROOT))
            11 -> ((second as Folder).name.lowercase(Locale.ROOT)).compareTo((first as Folder).name.lowercase(Locale.ROOT))
            12 -> compareValues((second as PlaylistEntry).playlist.duration, (first as PlaylistEntry).playlist.duration)
            13 -> compareValues((second as Song).dateAdded, (first as Song).dateAdded)
            14 -> compareValues((second as Album).songs.get(0).dateAdded, (first as Album).songs.get(0).dateAdded)
            15 -> compareValues((second as Artist).songs.get(0).dateAdded, (first as Artist).songs.get(0).dateAdded)
            // Kinds 16 to 27 repeat three song keys (name, date added, duration) in alternating
            // ascending and descending groups of three.
            16 -> ((first as Song).name.lowercase(Locale.ROOT)).compareTo((second as Song).name.lowercase(Locale.ROOT))
            17 -> compareValues((first as Song).dateAdded, (second as Song).dateAdded)
            18 -> compareValues((first as Song).duration, (second as Song).duration)
            19 -> ((second as Song).name.lowercase(Locale.ROOT)).compareTo((first as Song).name.lowercase(Locale.ROOT))
            20 -> compareValues((second as Song).dateAdded, (first as Song).dateAdded)
            21 -> compareValues((second as Song).duration, (first as Song).duration)
            22 -> ((first as Song).name.lowercase(Locale.ROOT)).compareTo((second as Song).name.lowercase(Locale.ROOT))
            23 -> compareValues((first as Song).dateAdded, (second as Song).dateAdded)
            24 -> compareValues((first as Song).duration, (second as Song).duration)
            25 -> ((second as Song).name.lowercase(Locale.ROOT)).compareTo((first as Song).name.lowercase(Locale.ROOT))
            26 -> compareValues((second as Song).dateAdded, (first as Song).dateAdded)
            27 -> compareValues((second as Song).duration, (first as Song).duration)
            28 -> (first as PositionItem).position - (second as PositionItem).position
            else -> {
                // Any kind other than 0 to 28 treats both items as prefetch tasks and applies four
                // keys in turn until one of them differs.
                val listItem1 = first as o_2
                val listItem2 = second as o_2
                when {
                    (listItem1.d != null) != (listItem2.d != null) -> {
                        if (listItem1.d != null) -1 else 1
                    }
                    // Next, an item whose a is true comes before one whose a is false.
                    listItem1.a != listItem2.a -> {
                        if (listItem1.a) -1 else 1
                    }
                    listItem1.b != listItem2.b -> {
                        // This key is descending: b values of 5 and 2 give 2 - 5 = -3, so the item
                        // with 5 sorts first.
                        listItem2.b - listItem1.b
                    }
                    else -> {
                        // The last tie-breaker is c in ascending order.
                        listItem1.c - listItem2.c
                    }
                }
            }
        }
    }
}
