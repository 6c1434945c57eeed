package app.visualization

import app.database.PlaylistSongDao
import app.media2.SongCover
import app.model2.Song
import kotlinx.coroutines.runBlocking

// What the notification artwork task reads on a song and on the thumbnail table.

/** The song's audio file (its url is the file path). */
val Song.path: String?
    get() = url

/**
 * The song's row of song_thumbnail, read on the calling thread (the artwork task runs on its own
 * worker thread, never on the main one).
 */
fun PlaylistSongDao.findBySongId(songId: Long): SongCover? = runBlocking { findSongCover(songId) }
