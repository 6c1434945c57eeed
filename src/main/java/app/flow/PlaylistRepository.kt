package app.flow

import android.content.Context
import app.database.PlayCountDatabase
import app.database.PlaylistEntry
import app.database.PlaylistSongCrossRef
import app.database.PlaylistSongDao
import app.model2.Song

class PlaylistRepository(
    val context: Context,
    val playlistSongDao: PlaylistSongDao,
    val mostPlayedDatabaseHelper: PlayCountDatabase
) {
    /**
     * Adds one cross-ref per song, so a repeated song is inserted once for each time it appears.
     */
    suspend fun insertCrossRefs(playlistId: Long, songs: List<Song>) {
        val songsToAdd = arrayListOf<Song>()
        // Iterates a copy, so changes to the caller's list during the loop do not affect it.
        songsToAdd.addAll(songs)
        for (song in songsToAdd) {
            val playlistSongDao = playlistSongDao
            playlistSongDao.insertAll(PlaylistSongCrossRef(playlistId, song.songId))
        }
    }

    /**
     * The playlist with this id and its songs, taken from [songs] in the playlist's order; null
     * when no playlist has this id.
     */
    suspend fun addSongsToPlaylist(playlistId: Long, songs: List<Song>): PlaylistEntry? {
        return PlaylistLoader(this, playlistId, songs).load()
    }
}
