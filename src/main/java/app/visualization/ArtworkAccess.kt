package app.visualization

import androidx.room.RoomSQLiteQuery
import app.database.PlaylistQueryCallable
import app.database.PlaylistSongDao
import app.media2.SongCover
import app.model2.Song

// What the notification artwork task reads on a song and on the thumbnail table.

/** The song's audio file (its url is the file path). */
val Song.path: String?
    get() = url

/**
 * The song's row of song_thumbnail, read on the calling thread as a blocking Room query does (the
 * artwork task runs on its own worker thread, which showNotification may interrupt at any time).
 */
fun PlaylistSongDao.findBySongId(songId: Long): SongCover? {
    val statement = RoomSQLiteQuery.acquire("SELECT * FROM song_thumbnail WHERE song_id = ?", 1)
    statement.bindLong(1, songId)
    return PlaylistQueryCallable(this, statement, 0).call() as SongCover?
}
