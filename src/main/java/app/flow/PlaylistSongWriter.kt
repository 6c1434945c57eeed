package app.flow

import app.database.PlaylistSongCrossRef
import app.model2.Song

internal class PlaylistSongWriter(
    private val repository: PlaylistRepository,
    private val song: Song
) {
    // Removes the song's entry from playlist 2 and inserts it again.
    suspend fun write() {
        // Deleting before inserting leaves one entry for the song in playlist 2 even if it was
        // there already.
        val playlistSongDao = repository.playlistSongDao
        playlistSongDao.deleteCrossRef(2L, song.songId)
        playlistSongDao.insertAll(PlaylistSongCrossRef(2L, song.songId))
    }
}
