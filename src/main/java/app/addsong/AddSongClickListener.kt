/*
 * Handles the buttons of the add-songs screen, with kind choosing the button: 0 leaves and may
 * publish the playlist, 1 opens the sort sheet, 2 toggles select-all, and any other kind leaves or
 * asks first. All state lives in the fragment and its view models.
 */
package app.addsong

import android.view.View
import androidx.core.os.bundleOf
import app.model2.PlaylistAddedEvent
import app.model2.Song
import app.player.PlayerHolder
import app.sort.dialog.SortSongBottomSheet
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.backStackPress
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import org.greenrobot.eventbus.EventBus

class AddSongClickListener(
    private val fragment: AddSongToPlaylistFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                fragment.backStackPress()
                // In mode 0 the activity view model gets the playlist before the event bus tells
                // listeners about it.
                if (fragment.viewModel.mode == 0) {
                    fragment.activityViewModel.playlistLiveData.value = fragment.viewModel.playlist
                    EventBus.getDefault().post(PlaylistAddedEvent())
                }
                if (fragment.isMusicPlaying) {
                    PlayerHolder.controller.release()
                }
            }
            1 -> {
                val sort = fragment.viewModel.sortOption
                val dialog = SortSongBottomSheet()
                dialog.arguments = bundleOf(
                    Pair("value_sort", sort)
                )
                fragment.showChildDialog(dialog)
            }
            2 -> {
                val viewModel = fragment.viewModel
                val list = ArrayList<Song>()
                viewModel.songsLiveData.value?.let { list.addAll(it) }
                for (song in list) {
                    song.isSelected = !viewModel.isAllSelected
                }
                // The flag is read as it was before the toggle: if not all were selected, every
                // song is marked and the copy becomes the selection; otherwise every song is
                // unmarked and the selection emptied. A null song list gives an empty copy.
                viewModel.selectedSongs = if (viewModel.isAllSelected) ArrayList() else list
                viewModel.selectAllLiveData.value = true
                fragment.songAdapter.notifyDataSetChanged()
            }
            else -> {
                // With nothing selected there is nothing to lose, so the screen just closes;
                // otherwise the kind 0 save action is handed to confirmDiscard.
                if (fragment.viewModel.selectedSongs.isEmpty()) {
                    fragment.backStackPress()
                } else {
                    val saveAction = AddSongDoneAction(fragment, 0)
                    fragment.confirmDiscard(saveAction)
                }
            }
        }
    }
}
