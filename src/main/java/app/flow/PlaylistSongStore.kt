/*
 * Marks each given song as a favorite exactly when playlist 1 has an entry for its id, then fills
 * in cover values.
 */
package app.flow

import app.database.PlaylistSongDao
import app.model2.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaylistSongStore(
    val playlistSongDao: PlaylistSongDao
) {
    suspend fun markFavorites(arrayList: ArrayList<Song>) {
        val favorites = playlistSongDao.getAll().filter { it.playlistId == 1L }
        for (song in arrayList) {
            val foundEntry = favorites.firstOrNull { it.songId == song.songId }
            song.isFavorite = foundEntry != null
        }
        // Cover loading on the IO dispatcher starts only after every favorite flag is set.
        withContext(Dispatchers.IO) {
            SongMetadataLoader(arrayList, this@PlaylistSongStore).load()
        }
    }
}
