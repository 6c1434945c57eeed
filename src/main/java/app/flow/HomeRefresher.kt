/*
 * Reads every playlist through the repository's DAO, inserts built-in rows that are missing, then
 * runs SongOrderLoader on each one before returning the list. An empty table gets five playlists
 * with ids 1 to 5, while a non-empty one is only checked for id 4, which is added if absent. After
 * any insert the list is read again, so the result holds the rows as stored rather than the
 * in-memory defaults.
 */
package app.flow

import androidx.room.CoroutinesRoom
import app.database.Playlist
import app.database.PlaylistEntry
import app.model2.Song
import app.res.StringResources
import database.InsertAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the repository, whose DAO, database and context every step uses, and the song list that is
 * handed unchanged to each SongOrderLoader.
 */
class HomeRefresher(
    private val owner: PlaylistRepository,
    private val songs: List<Song>
) {

    suspend fun refresh(): List<PlaylistEntry?> {
        var sections = owner.playlistSongDao.getAllPlaylists()
        
        if (sections.isEmpty()) {
            // Insert the default playlists 1..5 on the IO dispatcher
            withContext(Dispatchers.IO) {
                // Ids 1 to 4 get a current-time string and true in their third to sixth arguments,
                // while id 5 leaves its time and two of its flags null; every name is read from
                // string resources through the context.
                val defaults = listOf(
                    Playlist(
                        1,
                        owner.context.getString(StringResources.fav_songs),
                        System.currentTimeMillis().toString(),
                        true,
                        true,
                        true,
                        null
                    ),
                    Playlist(
                        2,
                        owner.context.getString(StringResources.recent_played),
                        System.currentTimeMillis().toString(),
                        true,
                        null,
                        true,
                        null
                    ),
                    Playlist(
                        3,
                        owner.context.getString(StringResources.recent_add),
                        System.currentTimeMillis().toString(),
                        true,
                        null,
                        true,
                        null
                    ),
                    Playlist(
                        4,
                        owner.context.getString(StringResources.most_listen),
                        System.currentTimeMillis().toString(),
                        true,
                        null,
                        true,
                        null
                    ),
                    Playlist(
                        5,
                        owner.context.getString(StringResources.queue),
                        null,
                        null,
                        null,
                        true,
                        true
                    )
                )

                // Each default is inserted in its own transaction, so a failure on one row leaves
                // the earlier rows already written.
                for (playlist in defaults) {
                    CoroutinesRoom.execute(owner.playlistSongDao.database, true, InsertAction<Unit>(owner.playlistSongDao, 5, playlist))
                }
            }
            
            // Re-fetch sections
            sections = owner.playlistSongDao.getAllPlaylists()
        } else {
            // Check if Most Listen (ID 4) exists
            if (sections.none { it.playlist.id == 4L }) {
                CoroutinesRoom.execute(owner.playlistSongDao.database, true, InsertAction<Unit>(owner.playlistSongDao, 5, Playlist(
                    4,
                    owner.context.getString(StringResources.most_listen),
                    System.currentTimeMillis().toString(),
                    true,
                    null,
                    true,
                    null
                )))
                
                // Refresh
                sections = owner.playlistSongDao.getAllPlaylists()
            }
        }

        // At the end, run SongOrderLoader for every section:
        for (section in sections) {
            // The loaders run one after another, each in its own switch to the IO dispatcher, so
            // refresh returns only after every section has been processed.
            withContext(Dispatchers.IO) {
                SongOrderLoader(section, owner, songs).load()
            }
        }

        return sections
    }
}
