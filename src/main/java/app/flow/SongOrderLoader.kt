/*
 * Fills the given playlist entry's songs from the supplied song list, choosing the order by
 * playlist id. Playlist 3 keeps at most 200 songs sorted by id, playlist 4 follows the play-count
 * helper's order, and any other id follows the stored cross-reference rows. The result only ever
 * holds songs from the supplied list, so ids without a match are dropped.
 */
package app.flow

import app.database.PlaylistEntry
import app.model2.Song

class SongOrderLoader(
    private val holder: PlaylistEntry,
    private val repository: PlaylistRepository,
    private val playlistSongs: List<Song>
) {

    suspend fun load() {
        val orderedSongs = arrayListOf<Song>()
        val playlistId = holder.playlist.id

        when (playlistId) {
            3L -> {
                // At most 200 of the given songs, sorted.
                for (song in playlistSongs) {
                    // With 250 songs given, the first 200 in list order are kept and the rest are
                    // ignored before sorting.
                    if (orderedSongs.size >= 200) break
                    orderedSongs.add(song)
                }
                if (orderedSongs.size > 1) {
                    orderedSongs.sortWith(Comparator { a, b -> a.songId.compareTo(b.songId) })
                }
                holder.songs = orderedSongs
            }

            4L -> {
                // Songs in the order of their play counts.
                val topSongIds = repository.mostPlayedDatabaseHelper.getTopSongIds()
                val mostPlayedSongs = if (topSongIds.size != 0) {
                    repository.mostPlayedDatabaseHelper.getSongsByIds(repository.context, topSongIds)
                } else {
                    arrayListOf<Song>()
                }
                if (playlistSongs.isNotEmpty() && mostPlayedSongs.isNotEmpty()) {
                    for (mostPlayedSong in mostPlayedSongs) {
                        // Order comes from the top list, and a supplied song absent from it is
                        // left out.
                        val song = playlistSongs.firstOrNull { it.songId == mostPlayedSong.songId }
                        if (song != null) orderedSongs.add(song)
                    }
                }
                holder.songs = orderedSongs
            }

            else -> {
                // Songs in the order of the playlist's stored entries.
                val songIds = arrayListOf<Long>()
                for (crossRef in repository.playlistSongDao.getAll()) {
                    // Ids keep the order in which getAll returns them, and a repeated row adds the
                    // song again.
                    if (holder.playlist.id == crossRef.playlistId) songIds.add(crossRef.songId)
                }
                for (songId in songIds) {
                    val song = playlistSongs.firstOrNull { songId == it.songId }
                    if (song != null) orderedSongs.add(song)
                }
                holder.songs = orderedSongs
            }
        }
    }
}
