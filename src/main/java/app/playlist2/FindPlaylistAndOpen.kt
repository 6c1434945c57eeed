/*
 * Creates a playlist under the typed name, reads it back by its new id, then opens add-songs and
 * closes this screen.
 */
package app.playlist2

import androidx.lifecycle.lifecycleScope

class FindPlaylistAndOpen(
    private val fragment: CreatePlaylistFragment
) {
    suspend operator fun invoke() {
        val viewModel = fragment.getViewModel()
        val newId = viewModel.insertPlaylist(fragment.name!!)
        val playlist = fragment.playlistSongDao.getPlaylistById(newId)
        // Waits until the fragment's lifecycle is at least CREATED.
        fragment.lifecycleScope.launchWhenCreated {
            OpenAddSongsAndClose(fragment, playlist).invoke()
        }
    }
}
