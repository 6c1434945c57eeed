/*
 * A comparator over untyped values whose ordering is picked by sortType. Each case casts both
 * arguments to one type (PlaylistEntry, Song, Folder, Album, Artist, Long or Comparable), so the
 * caller must pass a sortType that matches the element type, or a ClassCastException is thrown.
 * Descending orders are made by swapping arg1 and arg0 rather than negating the result. Any
 * sortType not in 0..28 falls through to comparing Artist names.
 */
package app.playlist

import app.database.PlaylistEntry
import app.model2.Album
import app.model2.Artist
import app.model2.Folder
import app.model2.Song
import java.util.Locale

/**
 * sortType is fixed when the comparator is built, so one instance always applies a single
 * ordering.
 */
class SongComparator(private val sortType: Int) : Comparator<Any?> {
    override fun compare(arg0: Any?, arg1: Any?): Int {
        var res: Int
        when(sortType) {
            // Sorts ascending by song count: a 3-song playlist comes before a 10-song one.
            0 -> res = compareValues((arg0 as PlaylistEntry?)!!.songs.size,(arg1 as PlaylistEntry?)!!.songs.size)
            // Swapped arguments give a descending, case-insensitive name order. compareValues
            // treats null as the smallest value, so playlists with null names end up last.
            1 -> res = compareValues(((arg1 as PlaylistEntry?)!!.playlist.name)?.lowercase(Locale.ROOT),((arg0 as PlaylistEntry?)!!.playlist.name)?.lowercase(Locale.ROOT))
            // Timestamps are converted with toLong and ordered newest first.
            2 -> res = compareValues(((arg1 as PlaylistEntry?)!!.playlist.timestamp)?.toLong(),((arg0 as PlaylistEntry?)!!.playlist.timestamp)?.toLong())
            3 -> res = compareValues((arg1 as PlaylistEntry?)!!.songs.size,(arg0 as PlaylistEntry?)!!.songs.size)
            // Uses natural ordering, which requires arg0 to implement Comparable.
            4 -> res = (arg0 as Comparable<Any?>).compareTo(arg1)
            // Songs are ordered by dateAdded, most recent first.
            5 -> res = compareValues((arg1 as Song?)!!.dateAdded,(arg0 as Song?)!!.dateAdded)
            6 -> res = compareValues((arg1 as PlaylistEntry?)!!.playlist.position,(arg0 as PlaylistEntry?)!!.playlist.position)
            7 -> res = compareValues((arg1 as PlaylistEntry?)!!.playlist.timestamp,(arg0 as PlaylistEntry?)!!.playlist.timestamp)
            // Names are lowercased with Locale.ROOT, so "apple" sorts before "Banana".
            8 -> res = compareValues(((arg0 as Song?)!!.name).lowercase(Locale.ROOT),((arg1 as Song?)!!.name).lowercase(Locale.ROOT))
            // Songs are ordered by duration, shortest first; case 11 gives the reverse.
            9 -> res = compareValues((arg0 as Song?)!!.duration,(arg1 as Song?)!!.duration)
            10 -> res = compareValues(((arg1 as Song?)!!.name).lowercase(Locale.ROOT),((arg0 as Song?)!!.name).lowercase(Locale.ROOT))
            11 -> res = compareValues((arg1 as Song?)!!.duration,(arg0 as Song?)!!.duration)
            12 -> res = compareValues(((arg0 as PlaylistEntry?)!!.playlist.name)?.lowercase(Locale.ROOT),((arg1 as PlaylistEntry?)!!.playlist.name)?.lowercase(Locale.ROOT))
            13 -> res = compareValues(((arg0 as PlaylistEntry?)!!.playlist.timestamp)?.toLong(),((arg1 as PlaylistEntry?)!!.playlist.timestamp)?.toLong())
            14 -> res = compareValues((arg0 as PlaylistEntry?)!!.songs.size,(arg1 as PlaylistEntry?)!!.songs.size)
            // Cases 15, 16 and 17 repeat the orderings of cases 1, 2 and 3.
            15 -> res = compareValues(((arg1 as PlaylistEntry?)!!.playlist.name)?.lowercase(Locale.ROOT),((arg0 as PlaylistEntry?)!!.playlist.name)?.lowercase(Locale.ROOT))
            16 -> res = compareValues(((arg1 as PlaylistEntry?)!!.playlist.timestamp)?.toLong(),((arg0 as PlaylistEntry?)!!.playlist.timestamp)?.toLong())
            17 -> res = compareValues((arg1 as PlaylistEntry?)!!.songs.size,(arg0 as PlaylistEntry?)!!.songs.size)
            // Both arguments must be boxed Long values.
            18 -> res = ((arg0 as Long).compareTo(arg1 as Long))
            19 -> res = compareValues((arg0 as PlaylistEntry?)!!.playlist.position,(arg1 as PlaylistEntry?)!!.playlist.position)
            20 -> res = compareValues((arg1 as PlaylistEntry?)!!.playlist.timestamp,(arg0 as PlaylistEntry?)!!.playlist.timestamp)
            // Names are compared case-sensitively, so "Zebra" sorts before "apple". Cases 21, 22
            // and 23 give the same order.
            21 -> res = compareValues((arg0 as Song?)!!.name,(arg1 as Song?)!!.name)
            22 -> res = compareValues((arg0 as Song?)!!.name,(arg1 as Song?)!!.name)
            23 -> res = compareValues((arg0 as Song?)!!.name,(arg1 as Song?)!!.name)
            // Only each folder's first song is compared, so every Folder must hold at least one
            // song.
            24 -> res = compareValues((arg0 as Folder?)!!.songs[0].dateAdded,(arg1 as Folder?)!!.songs[0].dateAdded)
            25 -> res = compareValues((arg0 as Song?)!!.duration,(arg1 as Song?)!!.duration)
            26 -> res = compareValues(((arg0 as PlaylistEntry?)!!.playlist.name)?.lowercase(Locale.ROOT),((arg1 as PlaylistEntry?)!!.playlist.name)?.lowercase(Locale.ROOT))
            27 -> res = compareValues(((arg0 as Song?)!!.name).lowercase(Locale.ROOT),((arg1 as Song?)!!.name).lowercase(Locale.ROOT))
            // Albums are ordered by name, ignoring case.
            28 -> res = compareValues(((arg0 as Album?)!!.albumName).lowercase(Locale.ROOT),((arg1 as Album?)!!.albumName).lowercase(Locale.ROOT))
            else -> res = compareValues(((arg0 as Artist?)!!.name).lowercase(Locale.ROOT),((arg1 as Artist?)!!.name).lowercase(Locale.ROOT))
        }

        return res
    }
}
