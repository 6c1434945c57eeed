/*
 * A single Comparator whose integer kind selects the ordering. Each case casts both items to Song,
 * Album, Artist or View, so a list must hold only the type its kind expects; anything else throws
 * ClassCastException. Albums use 2 to 9, songs 10 to 15, views 16 and artists 19 to 28. Within
 * each group a descending variant swaps o1 and o2 rather than negating the result. Unlisted kinds
 * fall back to case-insensitive song names.
 */
package app.album

import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.ListHelper
import app.model2.Album
import app.model2.Artist
import app.model2.Song
import java.util.Locale

class SongSortComparator(val kind: Int) : Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int {
        when (kind) {

            // compareValues compares names case-sensitively, so "Zed" sorts before "apple". A null
            // name sorts first.
            0 -> return compareValues((o1 as Song).name, (o2 as Song).name)
            1 -> return compareValues((o1 as Song).name, (o2 as Song).name)
            // Both names are lowercased with Locale.ROOT so the order does not depend on the
            // device language. For example, "apple" sorts before "Banana".
            2 -> {
                val album = o1 as Album
                val method = album.name
                val locale = Locale.ROOT
                val lowerCase = method.lowercase(locale)
                return lowerCase.compareTo((o2 as Album).name.lowercase(locale))
            }

            // Only the first song's dateAdded stands for the album, and an album with no songs
            // throws IndexOutOfBoundsException.
            3 -> {
                return compareValues(
                    (o1 as Album).songs[0]
                        .dateAdded, (o2 as Album).songs[0].dateAdded
                )
            }

            // Fewer songs come first, so an album of 3 songs precedes one of 10.
            4 -> return compareValues((o1 as Album).songs.size, (o2 as Album).songs.size)
            // Orders ascending by the value that ListHelper.score computes from each album's song
            // list.
            5 -> {
                return compareValues(
                    ListHelper.score((o1 as Album).songs),
                    ListHelper.score((o2 as Album).songs)
                )
            }

            // Because o2's name is compared against o1's, this sorts names in reverse, with "b"
            // before "a".
            6 -> {
                val album = o2 as Album
                val method2 = album.name
                val locale2 = Locale.ROOT
                val lowerCase2 = method2.lowercase(locale2)
                return lowerCase2.compareTo((o1 as Album).name.lowercase(locale2))
            }

            // This is the reverse of kind 3, with the newest first song first, and it likewise
            // needs non-empty song lists.
            7 -> {
                return compareValues(
                    (o2 as Album).songs[0]
                        .dateAdded, (o1 as Album).songs[0].dateAdded
                )
            }

            // Albums with more songs come first.
            8 -> return compareValues((o2 as Album).songs.size, (o1 as Album).songs.size)
            9 -> {
                return compareValues(
                    ListHelper.score((o2 as Album).songs),
                    ListHelper.score((o1 as Album).songs)
                )
            }

            // This is the same case-insensitive Locale.ROOT name order as kind 2, applied to
            // songs.
            10 -> {
                val album = o1 as Song
                val method3 = album.name
                val locale3 = Locale.ROOT
                val lowerCase3 = method3.lowercase(locale3)
                return lowerCase3.compareTo((o2 as Song).name.lowercase(locale3))
            }

            // Earlier dateAdded values come first, and kind 14 reverses this.
            11 -> return compareValues(
                (o1 as Song).dateAdded,
                (o2 as Song).dateAdded
            )

            // Shorter songs come first, and kind 15 reverses this.
            12 -> return compareValues(
                (o1 as Song).duration,
                (o2 as Song).duration
            )

            // Orders song names case-insensitively in reverse, with "b" before "a".
            13 -> {
                val album = o2 as Song
                val method4 = album.name
                val locale4 = Locale.ROOT
                val lowerCase4 = method4.lowercase(locale4)
                return lowerCase4.compareTo((o1 as Song).name.lowercase(locale4))
            }

            14 -> return compareValues(
                (o2 as Song).dateAdded,
                (o1 as Song).dateAdded
            )

            15 -> return compareValues(
                (o2 as Song).duration,
                (o1 as Song).duration
            )

            // Raw subtraction of top positions: tops of 120 and 40 return 80, so views end up
            // ordered from the top of the screen down.
            16 -> {
                return (o1 as android.view.View).top -
                        (o2 as android.view.View).top
            }

            17 -> return compareValues((o1 as Song).name, (o2 as Song).name)
            18 -> return compareValues((o1 as Song).name, (o2 as Song).name)
            19 -> {
                // This is the case-insensitive name order applied to artists.
                val artist = o1 as Artist
                val method5 = artist.name
                val locale5 = Locale.ROOT
                val lowerCase5 = method5.lowercase(locale5)
                return lowerCase5.compareTo((o2 as Artist).name.lowercase(locale5))
            }

            // An artist with an empty song list throws here, and in kind 25.
            20 -> {
                return compareValues(
                    (o1 as Artist).songs[0]
                        .dateAdded, (o2 as Artist).songs[0].dateAdded
                )
            }

            21 -> return compareValues((o1 as Artist).songs.size, (o2 as Artist).songs.size)
            // Fewer albums come first, and kind 27 reverses this.
            22 -> return compareValues((o1 as Artist).albumCount, (o2 as Artist).albumCount)
            // Orders ascending by ListHelper.score over each artist's songs, and kind 28 reverses
            // this.
            23 -> {
                return compareValues(
                    ListHelper.score((o1 as Artist).songs),
                    ListHelper.score((o2 as Artist).songs)
                )
            }

            // Orders artist names case-insensitively in reverse.
            24 -> {
                val artist = o2 as Artist
                val method6 = artist.name
                val locale6 = Locale.ROOT
                val lowerCase6 = method6.lowercase(locale6)
                return lowerCase6.compareTo((o1 as Artist).name.lowercase(locale6))
            }

            25 -> {
                return compareValues(
                    (o2 as Artist).songs[0]
                        .dateAdded, (o1 as Artist).songs[0].dateAdded
                )
            }

            // Artists with more songs come first.
            26 -> return compareValues((o2 as Artist).songs.size, (o1 as Artist).songs.size)
            27 -> return compareValues((o2 as Artist).albumCount, (o1 as Artist).albumCount)
            28 -> {
                return compareValues(
                    ListHelper.score((o2 as Artist).songs),
                    ListHelper.score((o1 as Artist).songs)
                )
            }

            else -> {
                // Any kind not listed above falls back to ascending, case-insensitive song names,
                // so both items must be Song.
                val songA = o1 as Song
                val nameA = songA.name
                val locale = Locale.ROOT
                val nameLowerCase = nameA.lowercase(locale)
                return nameLowerCase.compareTo((o2 as Song).name.lowercase(locale))
            }
        }
    }
}
