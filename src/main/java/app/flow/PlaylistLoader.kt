/*
 * Loads one playlist by id through a Room query and, if the row exists, runs SongOrderLoader on it
 * on the IO dispatcher before returning it; a missing id returns null without running the loader.
 */
package app.flow

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import android.os.CancellationSignal
import app.database.PlaylistEntry
import app.database.PlaylistQueryCallable
import app.model2.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaylistLoader(
    private val host: PlaylistRepository,
    private val playlistId: Long,
    private val songs: List<Song>
) {

    suspend fun load(): PlaylistEntry? {
        // SQLite query to find the playlist by id
        val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM Playlist WHERE playlistId =?",
            1
        )
        
        // Binds playlistId to the single placeholder; bind indexes start at 1.
        query.bindLong(1, playlistId)
        
        // A fresh signal is created per call and never cancelled here, so the query runs to
        // completion.
        val cancellationSignal = CancellationSignal()
        // Fetch the PlaylistEntry
        val foundPlaylist = CoroutinesRoom.execute(
            host.playlistSongDao.database,
            true,
            cancellationSignal,
            PlaylistQueryCallable(host.playlistSongDao, query, 6)
        ) as PlaylistEntry?

        // If it's not found, return null immediately
        if (foundPlaylist == null) {
            return null
        }

        withContext(Dispatchers.IO) {
            SongOrderLoader(foundPlaylist, host, songs).load()
        }

        return foundPlaylist
    }
}
