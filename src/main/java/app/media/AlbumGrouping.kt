/*
 * Turns a flat song list into albums. It first collects the distinct album names, then scans the
 * whole list once per name to gather that album's songs in list order. Each album takes its artist
 * from the last song found with that name. Album order follows HashSet iteration and is
 * unspecified.
 */
package app.media

import app.model2.Album
import app.model2.Song
import app.res.StringResources

class AlbumGrouping(
    private val tracks: List<Song>,
    private val repository: TrackQuery
) {
    fun group(): MutableList<Album> {
        val mAlbums: MutableList<Album> = arrayListOf()
        var albumSongs = arrayListOf<Song>()

        val unique: MutableSet<String> = HashSet()
        for (song in tracks) {
            unique.add(song.album)
        }

        for (u in unique) {
            var i = 0
            var foundIndex = -1
            for (song in tracks) {
                if (u.contentEquals(song.album)) {
                    albumSongs.add(song)
                    foundIndex = i
                }
                i++
            }
            if (foundIndex >= 0) {
                mAlbums.add(Album(u, tracks[foundIndex].artist!!, albumSongs))
            } else {
                mAlbums.add(
                    Album(
                        u,
                        repository.context.getString(StringResources.unknown),
                        albumSongs
                    )
                )
            }
            // Starts a new list so the next album's songs go into a separate list, not the one
            // just passed to Album.
            albumSongs = arrayListOf()
        }
        return mAlbums
    }
}
