/*
 * Runs one step of saving to existing playlists, picked by kind, and chains to other kinds. Kind 1
 * hands showLoading a kind-3 runner, kind 3 runs kind 2 once the fragment is resumed, and kind 2
 * saves using a kind-0 runner that dismisses loading.
 */
package app.addsong

import androidx.lifecycle.lifecycleScope
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toastMsg
import kotlinx.coroutines.launch

class PlaylistTaskRunner(private val kind: Int, private val fragment: AddOneSongToPlaylistFragment) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.lifecycleScope.launch { fragment.dismissLoading() }
            1 -> fragment.showLoading(PlaylistTaskRunner(3, fragment))
            2 -> try {
                // With no favorite songs value, loading is dismissed and invoke returns without
                // saving.
                fragment.viewModel.addSongsToExistingPlaylists(
                    fragment.musicViewModel.favoriteSongs.value ?: run { fragment.dismissLoading(); return },
                    fragment.playlistAdapter.selectedItems, PlaylistTaskRunner(0, fragment)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                fragment.toastMsg(R.string.error_common)
                fragment.dismissLoading()
            }
            else -> fragment.lifecycleScope.launchWhenResumed { PlaylistTaskRunner(2, fragment).invoke() }
        }
    }
}
