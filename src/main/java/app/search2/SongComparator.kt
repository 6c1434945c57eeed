package app.search2

import app.model2.Song
import java.util.Locale

/**
 * Orders songs by the field of [sort], ignoring case (Locale.ROOT), ascending or descending; the
 * search tabs sort an album's songs by artist and an artist's songs by album before acting on them.
 */
class SongComparator(private val sort: Sort) : Comparator<Song> {
    override fun compare(first: Song, second: Song): Int {
        val result = compareValues(key(first), key(second))
        return if (sort is Sort.Desc) -result else result
    }

    private fun key(song: Song): String? = when (sort.field) {
        SONG_FIELD_ARTIST -> song.artist?.lowercase(Locale.ROOT)
        SONG_FIELD_ALBUM -> song.album.lowercase(Locale.ROOT)
        else -> song.name.lowercase(Locale.ROOT)
    }
}
