/*
 * A no-argument action bound to the export fragment, where kind picks one step. Kind 0 opens the
 * delete dialog, and kind 1 runs an export pass and broadcasts a refresh. Any other kind opens the
 * add-to-playlist sheet.
 */
package app.sort.dialog

import app.addsong.AddOneSongToPlaylistFragment
import app.model2.RefreshEvent
import playlist.PlaylistManager
import app.player.PlayerHolder
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showDialog
import org.greenrobot.eventbus.EventBus

internal class SongActionTask(
    val fragment: ExportFragment,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.showDialog(DeleteDialogFragment())
            1 -> {
                with(PlaylistManager.getInstance()) {
                    init(fragment.requireContext())
                    fragment.prepareExport()
                    // The app widget is updated only while the player service exists.
                    PlayerHolder.service?.let { it.appWidget.update(it) }
                    fragment.finishExport()
                    EventBus.getDefault().post(RefreshEvent())
                }
            }

            else -> {
                // The queue's current songs are handed to the shared view model before the
                // add-to-playlist sheet is shown.
                fragment.musicViewModelLazy.value.setRecentSongs(fragment.queueSongAdapter.songs)
                AddOneSongToPlaylistFragment().showIfNotAdded(fragment.childFragmentManager)
            }
        }
    }
}
