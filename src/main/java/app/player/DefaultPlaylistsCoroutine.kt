package app.player

import app.database.Playlist
import app.playlist.dialog.PlaylistViewModel
import app.res.StringResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Makes sure the default playlists exist before a playlist is created: 1 favourites, 2 recently
 * played, 3 recently added, 4 most played and 5 the queue (fixed ids, the same rows the home
 * refresh seeds); only the missing ones are inserted.
 */
class DefaultPlaylistsCoroutine(private val viewModel: PlaylistViewModel) {

    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        val dao = viewModel.playlistSongDao
        val existing = dao.getAllPlaylists().map { it.playlist.id }.toSet()
        val context = viewModel.appContext()
        val now = System.currentTimeMillis().toString()
        val defaults = listOf(
            Playlist(1, context.getString(StringResources.fav_songs), now, true, true, true, null),
            Playlist(2, context.getString(StringResources.recent_played), now, true, null, true, null),
            Playlist(3, context.getString(StringResources.recent_add), now, true, null, true, null),
            Playlist(4, context.getString(StringResources.most_listen), now, true, null, true, null),
            Playlist(5, context.getString(StringResources.queue), null, null, null, true, true)
        )
        for (playlist in defaults) {
            if (playlist.id !in existing) {
                dao.insertPlaylist(playlist)
            }
        }
    }
}
