package app.flow

import app.config.AppConfig
import app.media2.SongCover
import app.model2.Song

/**
 * Loads the cover entry of each song, creating one when it is missing,
 * and copies its values onto the song.
 *
 * @param songs List of songs to load covers for.
 * @param store The playlist song store providing the DAO.
 */
class SongMetadataLoader(
    private val songs: List<Song>,
    private val store: PlaylistSongStore
) {
    suspend fun load() {
        for (song in songs) {
            val dao = store.playlistSongDao
            // A failure for one song is printed and skipped, leaving that song's fields unchanged
            // while the loop continues.
            try {
                var cover = dao.getCover(song.songId)
                if (cover == null) {
                    // A missing cover gets a random key and an empty thumbUrl, and is stored so
                    // later loads return the same one.
                    cover = SongCover(
                        song.songId,
                        AppConfig.defaultThumbnails.randomOrNull() ?: "",
                        ""
                    )
                    dao.insertAll(cover)
                }
                song.thumbUrlCustom = cover.thumbUrl
                song.thumbUrlRandom = cover.thumbUrlRandom
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
