package app.sort

import app.model2.Album
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.ListHelper
import java.util.Locale

/**
 * The album orders of an artist's albums ([SortAlbumsCoroutine]): 0 newest first and 3 oldest first
 * (by the newest song of the album; an empty album counts as oldest), 1 shortest and 4 longest total
 * play time, 2 title Z to A and 5 title A to Z (ignoring case). Other kinds keep the order.
 */
class AlbumSortComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val a = o1 as Album
        val b = o2 as Album
        return when (kind) {
            0 -> newest(b).compareTo(newest(a))
            3 -> newest(a).compareTo(newest(b))
            1 -> ListHelper.score(a.songs).compareTo(ListHelper.score(b.songs))
            4 -> ListHelper.score(b.songs).compareTo(ListHelper.score(a.songs))
            2 -> b.name.lowercase(Locale.ROOT).compareTo(a.name.lowercase(Locale.ROOT))
            5 -> a.name.lowercase(Locale.ROOT).compareTo(b.name.lowercase(Locale.ROOT))
            else -> 0
        }
    }

    private fun newest(album: Album): Long = album.songs.maxOfOrNull { it.dateAdded } ?: Long.MIN_VALUE
}
