package app.flow

import app.database.PlaylistSongCrossRef
import app.model2.Song

/**
 * Applies a song's current favorite flag to the database.
 *
 * @param song The song whose favorite flag should be persisted.
 * @param store The playlist song store providing the DAO.
 */
class SongFlagUpdater(
    private val song: Song,
    private val store: PlaylistSongStore
) {
    /**
     * Playlist 1 holds favorites: a favorite gets its cross-ref inserted, otherwise any existing
     * one is deleted.
     */
    suspend fun update() {
        val dao = store.playlistSongDao
        if (song.isFavorite) {
            dao.insertAll(PlaylistSongCrossRef(1L, song.songId))
        } else {
            dao.deleteCrossRef(1L, song.songId)
        }
    }
}
