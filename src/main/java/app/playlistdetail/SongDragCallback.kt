package app.playlistdetail

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.v_2
import app.model2.Song
import app.player.PlayerHolder
import playlist.PlaylistManager
import app.res.StringResources
import app.sort.dialog.ExportFragment
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ToolbarBinding
import java.util.ArrayList

/**
 * Index 0 reorders a playlist on PlaylistDetailFragment. Any other value reorders the play queue
 * on ExportFragment.
 */
class SongDragCallback(
    val id: Fragment,
    val index: Int
) : v_2() {

    val flagsMove = 3
    val movementFlags = 0

    override fun d(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Combines flagsMove and movementFlags into the value returned for every holder.
        return v_2.f(this.flagsMove, this.movementFlags)
    }

    override fun h(recyclerView: RecyclerView, dragged: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        when (this.index) {
            0 -> {
                val songs: ArrayList<Song>? = (this.id as PlaylistDetailFragment).viewModel.songs.value
                // Read once, as notifyItemMoved changes both holders' positions.
                val fromPosition = dragged.adapterPosition
                val toPosition = target.adapterPosition
                if (fromPosition < 0 || toPosition < 0) return
                if (songs != null && fromPosition < songs.size && toPosition < songs.size) {
                    // The view model list and the adapter items move together so the two stay in
                    // the same order; the target may lie several rows away.
                    songs.add(toPosition, songs.removeAt(fromPosition))
                }
                val adapter = (this.id as PlaylistDetailFragment).songAdapter
                if (fromPosition < adapter.items.size && toPosition < adapter.items.size) {
                    adapter.items.add(toPosition, adapter.items.removeAt(fromPosition))
                    adapter.notifyItemMoved(fromPosition, toPosition)
                }
            }
            else -> {
                val queueFragment = this.id as ExportFragment
                val queueSongAdapter = queueFragment.queueSongAdapter
                val manager = PlaylistManager.getInstance()
                // Read once: notifyItemMoved changes both holders' positions, and a holder of a
                // refreshed list has none (-1).
                val fromPosition = dragged.adapterPosition
                val toPosition = target.adapterPosition
                // Only moves (and adjusts the index) when both positions fall inside the queue.
                if (fromPosition >= 0 && toPosition >= 0 && toPosition < manager.queue.size && fromPosition < manager.queue.size) {
                    // The target may lie several rows away: the row moves there (a swap would
                    // not shift the rows between), in the queue and in the sheet's own copy.
                    manager.queue.add(toPosition, manager.queue.removeAt(fromPosition))
                    queueSongAdapter.items.add(toPosition, queueSongAdapter.items.removeAt(fromPosition))
                    queueSongAdapter.notifyItemMoved(fromPosition, toPosition)
                    // Keep the current index on the same song after the move
                    val currentIndex = manager.currentIndex
                    when {
                        // Example: moving from 2 to 5 with currentIndex 4 gives 3, because the
                        // songs in between shift up by one.
                        currentIndex == fromPosition -> manager.currentIndex = toPosition
                        currentIndex > fromPosition && currentIndex <= toPosition -> manager.currentIndex = currentIndex - 1
                        currentIndex < fromPosition && currentIndex >= toPosition -> manager.currentIndex = currentIndex + 1
                    }
                    if (manager.repeatMode != 0) {
                        // With a repeat mode set, savedIndex follows the moved current index.
                        manager.savedIndex = manager.currentIndex
                    }
                }
            }
        }
    }

    override fun i(state: Int) {
        val fragment = this.id
        when (this.index) {
            0 -> {
                // State 0 means the drag has ended. The new order is saved once here, not on every
                // swap.
                if (state == 0) {
                    val playlistFragment = fragment as PlaylistDetailFragment
                    val songs = playlistFragment.viewModel.songs.value
                    if (songs != null) {
                        // Passes a copy of the list, so later swaps do not change what is saved.
                        playlistFragment.musicViewModel.updateSongOrder(
                            songs.toList(),
                            playlistFragment.playlist.id
                        )
                    }
                    (PlayerHolder.currentSongData.value as Song?)?.let {
                        playlistFragment.songAdapter.updatePlayingSong(it)
                    }
                }
            }
            else -> {
                val fragment2 = fragment as ExportFragment
                // The toolbar button stays disabled while a drag is in progress.
                fragment2.binding.toolbar.ivButton.isEnabled = state == 0
                if (state == 0) {
                    fragment2.musicViewModel.value.addSongs(
                        PlaylistManager.getInstance().queue as ArrayList<Song>
                    )
                    fragment2.refreshTitle()
                    // The playing row's mark (and the played rows) follow the moved rows.
                    fragment2.scheduleScrollToPlaying()
                    if (fragment2.pendingPlay) {
                        (PlayerHolder.currentSongData.value as Song?)?.let {
                            // Gives a 1-based position. If the playing song is not in the list,
                            // indexOf returns -1 and this shows 0.
                            val position = fragment2.queueSongAdapter.items.indexOf(it) + 1
                            val string = fragment2.getString(
                                StringResources.queue_load_song,
                                Integer.valueOf(position),
                                Integer.valueOf(fragment2.queueSongAdapter.items.size)
                            )
                            (fragment2.toolbarHolder.binding as ToolbarBinding).tvTitle.text = string
                        }
                    }
                }
            }
        }
    }

    override fun j(viewHolder: RecyclerView.ViewHolder) {
    }
}
