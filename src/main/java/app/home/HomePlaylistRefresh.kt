/*
 * Reloads one playlist by its id, then refreshes songs in the fragment's music view model.
 */
package app.home

import app.database.Playlist

class HomePlaylistRefresh(private val fragment: HomeFragment,private val playlist: Playlist ) {
    suspend fun refresh() {
        fragment.musicViewModel.apply {
            loadPlaylist(playlist.id)
            refreshSongs()
        }

    }
}
