/*
 * Groups songs by artist name, scanning the full list once per distinct artist. Each Artist gets
 * the number of distinct album names among its songs, e.g. songs on albums A, A and B give 2.
 */
package app.media

import app.model2.Artist
import app.model2.Song

class TrackGroupingByName(
    private val mTracks: List<Song>
) {
    fun group(): MutableList<Artist> {
        val mArtists: MutableList<Artist> = arrayListOf()
        var artistSongs: MutableList<Song>
        val unique: MutableSet<String> = HashSet()
        for (song in mTracks) {
            unique.add(song.artist!!)
        }
        for (u in unique) {
            artistSongs = arrayListOf()
            for (song in mTracks) {
                if (u == song.artist) artistSongs.add(song)
            }
            val albums: MutableSet<String?> = HashSet()
            for (song in artistSongs) {
                albums.add(song.album)
            }
            mArtists.add(Artist(albums.size, u, artistSongs))
        }
        return mArtists
    }
}
