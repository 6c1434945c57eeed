package app.ui.multiselect

import android.view.View
import app.model2.Song

/**
 * Listener được gọi khi RecyclerView attached to window.
 * Dùng để thiết lập selected songs và scroll đến bài được chọn.
 * 
 * @property view View cần observe
 * @property fragment Fragment chứa
 * @property songs Danh sách bài hát
 */
class ScrollOnAttachListener(
    private val view: View,
    private val fragment: MultiSongSelectedFragment,
    private val songs: List<Song>
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // Unregisters itself first, so the list is set and the scroll happens only on the first
        // attach.
        this@ScrollOnAttachListener.view.removeOnAttachStateChangeListener(this)
        fragment.setSongs(songs)
        fragment.selectedSong?.let { selectedSong ->
            fragment.viewModel
                .toggleSelection(selectedSong)
            // The index is read after setSongs, so it refers to the list just applied.
            val index = fragment.songAdapter.indexOfSong(fragment.selectedSong!!)
            fragment.binding.rvSong.scrollToPosition(index)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
