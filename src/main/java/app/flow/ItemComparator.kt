/*
 * Orders items of several types by a numeric mode chosen at construction: each mode casts both
 * arguments to one type (Song, Folder, Point, ByteArray, View or PlaylistEntry) and compares one
 * property. Modes come in pairs that sort the same property ascending and descending, and the
 * descending ones swap o1 and o2 rather than negating a result. Callers must pass elements that
 * match the mode, since any other type throws ClassCastException, and any mode not listed falls to
 * the numeric date comparison of playlists.
 */
package app.flow

import app.database.PlaylistEntry
import app.model2.Folder
import app.model2.Song
import android.view.View
import android.graphics.Point
import androidx.core.view.ViewCompat
import java.util.Comparator
import java.util.Locale

/**
 * mode is read on every compare call, so one instance always applies the same ordering.
 */
class ItemComparator(private val mode: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return when (mode) {
            0 -> (o2 as Song).dateAdded.compareTo((o1 as Song).dateAdded) // DATE_ADDED_DESC
            // Orders points by x, smaller first; for example, x 3 against x 7 gives -4.
            1 -> (o1 as Point).x - (o2 as Point).x

            2 -> (o1 as Folder).name.lowercase(Locale.ROOT)
                .compareTo((o2 as Folder).name.lowercase(Locale.ROOT)) // SORT_FOLDER_AZ

            // Only each folder's first song is compared, so the result depends on the order inside
            // songs, and an empty folder throws IndexOutOfBoundsException.
            3 -> ((o1 as Folder).songs[0] as Song).dateAdded.compareTo(((o2 as Folder).songs[0] as Song).dateAdded)
            4 -> (o1 as Folder).songs.size.compareTo((o2 as Folder).songs.size)
            5 -> com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.SongUtils.sortValue(
                (o1 as Folder).songs
            )
                .compareTo(com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.SongUtils.sortValue((o2 as Folder).songs))
            6 -> (o2 as Folder).name.lowercase(Locale.ROOT)
                .compareTo((o1 as Folder).name.lowercase(Locale.ROOT)) // SORT_FOLDER_ZA
            7 -> ((o2 as Folder).songs[0] as Song).dateAdded.compareTo(((o1 as Folder).songs[0] as Song).dateAdded)
            8 -> (o2 as Folder).songs.size.compareTo((o1 as Folder).songs.size)
            9 -> com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.SongUtils.sortValue(
                (o2 as Folder).songs
            )
                .compareTo(com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.SongUtils.sortValue((o1 as Folder).songs))

            10 -> (o1 as Song).name.lowercase(Locale.ROOT)
                .compareTo((o2 as Song).name.lowercase(Locale.ROOT)) // SORT_AZ
            11 -> (o1 as Song).dateAdded.compareTo((o2 as Song).dateAdded)
            12 -> (o1 as Song).duration.compareTo((o2 as Song).duration) // SORT_DURATION_SHORT
            13 -> (o2 as Song).name.lowercase(Locale.ROOT)
                .compareTo((o1 as Song).name.lowercase(Locale.ROOT))
            14 -> (o2 as Song).dateAdded.compareTo((o1 as Song).dateAdded)
            15 -> (o2 as Song).duration.compareTo((o1 as Song).duration)

            16 -> (o1 as ByteArray).size - (o2 as ByteArray).size
            17 -> { // larger ViewCompat.getZ value sorts first
                val view1 = o1 as View
                val view2 = o2 as View
                val refreshRate1 = ViewCompat.getZ(view1)
                val refreshRate2 = ViewCompat.getZ(view2)
                when {
                    refreshRate1 > refreshRate2 -> -1
                    refreshRate1 < refreshRate2 -> 1
                    else -> 0
                }
            }

            18 -> {
                val playlist1 = (o1 as PlaylistEntry).playlist
                val playlist2 = (o2 as PlaylistEntry).playlist
                // The arguments are reversed, so a larger sortKey comes first; compareValues ranks
                // null below any value, which puts null keys last here.
                compareValues(playlist2.sortKey, playlist1.sortKey)
            }

            19 -> {
                val playlist1 = (o1 as PlaylistEntry).playlist
                val playlist2 = (o2 as PlaylistEntry).playlist
                // dateString is compared as text: "9" is greater than "10", so a playlist with "9"
                // is placed before one with "10" despite the smaller number.
                compareValues(playlist2.dateString, playlist1.dateString)
            }

            20 -> {
                val playlist1 = (o1 as PlaylistEntry).playlist
                val playlist2 = (o2 as PlaylistEntry).playlist
                compareValues(playlist2.sortKey, playlist1.sortKey)
            }

            21 -> {
                val playlist1 = (o1 as PlaylistEntry).playlist
                val playlist2 = (o2 as PlaylistEntry).playlist
                compareValues(playlist2.dateString, playlist1.dateString)
            }

            22 -> (o1 as Song).name.lowercase(Locale.ROOT)
                .compareTo((o2 as Song).name.lowercase(Locale.ROOT))

            23 -> (o1 as Song).dateAdded.compareTo((o2 as Song).dateAdded)
            24 -> (o1 as Song).duration.compareTo((o2 as Song).duration)

            25 -> (o2 as Song).name.lowercase(Locale.ROOT)
                .compareTo((o1 as Song).name.lowercase(Locale.ROOT))
            26 -> (o2 as Song).dateAdded.compareTo((o1 as Song).dateAdded)
            27 -> (o2 as Song).duration.compareTo((o1 as Song).duration)
            28 -> {
                // Ascending by lower-cased name; a null name sorts before every non-null one.
                compareValues(
                    (o1 as PlaylistEntry).playlist.name?.lowercase(Locale.ROOT),
                    (o2 as PlaylistEntry).playlist.name?.lowercase(
                        Locale.ROOT
                    )
                )
            }

            else -> {
                // dateString is parsed to Long so times compare numerically, unlike modes 19 and
                // 21; a non-numeric string throws NumberFormatException and a null one sorts
                // first.
                compareValues(
                    (o1 as PlaylistEntry).playlist.dateString?.toLong(),
                    (o2 as PlaylistEntry).playlist.dateString?.toLong()
                )
            }
        }
    }
}
