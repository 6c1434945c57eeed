/*
 * Finishes the add-songs screen in two stages: kind 0 starts syncSongs in the view model's scope
 * and passes it a kind 1 action, and kind 1 leaves the screen and tells the rest of the app about
 * the playlist. The second stage's block waits until the fragment's lifecycle is at least CREATED.
 */
package app.addsong

import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.model2.PlaylistSelectedEvent
import app.player.PlayerHolder
import app.playlist.syncSongs
import app.playlistdetail.PlaylistDetailFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.backStackPress
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

// Kind 0 saves the selected songs, any other kind closes the screen once saving is done
class AddSongDoneAction(
    private val fragment: AddSongToPlaylistFragment,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val host = fragment
                val viewModel = host.viewModel
                val onDone = AddSongDoneAction(host, 1)
                // The view model scope ties the sync to the view model rather than to the
                // fragment's lifecycle scope, so it is cancelled only when the view model is
                // cleared.
                viewModel.viewModelScope.launch {
                    viewModel.syncSongs(onDone)
                }
            }
            else -> {
                val host = fragment
                host.lifecycleScope.launchWhenCreated {
                    host.backStackPress()
                    host.activityViewModel.playlistLiveData.value = host.viewModel.playlist
                    if (host.viewModel.mode == 0) {
                        val playlist = host.viewModel.playlist
                        val detailFragment = PlaylistDetailFragment()
                        detailFragment.arguments = bundleOf(
                            Pair("key_playlist", playlist)
                        )
                        host.addFragment(detailFragment)
                        // The refresh event for the playlist list is posted 1000 ms later on the
                        // main looper, after the detail fragment has been added.
                        Handler(Looper.getMainLooper()).postDelayed({
                            EventBus.getDefault().post(RefreshPlaylistListEvent())
                        }, 1000)
                    } else {
                        // Other modes only post the chosen playlist instead of opening its
                        // details.
                        EventBus.getDefault().post(PlaylistSelectedEvent(host.viewModel.playlist))
                    }
                    if (host.isMusicPlaying) {
                        PlayerHolder.controller.release()
                    }
                }
            }
        }
    }
}
