/*
 * Reacts to values delivered to the multi-select song screen and updates the owning fragment, with
 * the kind fixed at construction choosing the branch. The incoming value is cast to what that kind
 * expects: it is ignored for selection changes, treated as a song list for kinds 1 to 3, and as a
 * search string otherwise. Kind 2 waits until the RecyclerView is attached to a window, using
 * ScrollOnAttachListener, which repeats the same set, toggle and scroll steps.
 */
package app.ui.multiselect

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.invisible
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import app.model2.Song
import com.jalnetor.wave.audioplayer.smusicplayer.R

/**
 * Observer cho MultiSongSelectedFragment.
 * Xử lý sự kiện selection và cập nhật UI.
 * 
 * @property fragment Fragment chứa
 * @property kind Loại observer: 0=Selection, 1=SelectedSong, 2=ListSong, 3=ListSong,
 *               khác=SearchQuery
 */
class MultiSongSelectedObserver(
    private val fragment: MultiSongSelectedFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            // Cập nhật UI khi selection thay đổi
            0 -> {
                val isAllSelected = fragment.viewModel.isAllSelected()

                fragment.binding.cbSelectAll.isChecked = isAllSelected

                // Action buttons are enabled when everything is selected or at least one song is,
                // and disabled only when the selection is empty.
                if (isAllSelected) {
                    fragment.updateActionButtons(true)
                } else if (fragment.viewModel.selectedSongs.isNotEmpty()) {
                    fragment.updateActionButtons(true)
                } else fragment.updateActionButtons(false)

                // An empty selection shows the plain multi_selected title; otherwise the count is
                // formatted in, so 4 selected songs give most_song_selected with 4.
                if (fragment.viewModel.selectedSongs.isEmpty()) {
                    fragment.binding.tvTitleAddSong.text =
                        fragment.resources.getString(R.string.multi_selected)
                } else {
                    fragment.binding.tvTitleAddSong.text =
                        fragment.resources.getString(
                            R.string.most_song_selected,
                            fragment.viewModel.selectedSongs.size
                        )
                }
            }
            
            // Đánh dấu bài hát đã chọn trong danh sách
            1 -> {
                // Returns early when the fragment has no selectedSong; otherwise the value must be
                // a non-null list, because the !! throws on null.
                val songs = value as List<Song>?
                (fragment.selectedSong ?: return).let { selectedSong ->
                    fragment.viewModel.markSongSelected(selectedSong, songs!!)
                }
            }
            
            // Thiết lập danh sách bài hát
            2 -> {
                val songs = value as List<Song>
                fragment.binding.layoutSelectAll.visible()
                
                try {
                    // Xử lý khi view attached to window
                    val isViewAttached = fragment.binding.rvSong.isAttachedToWindow
                    // Songs are set first; then the fragment's selectedSong is toggled in the view
                    // model and the list scrolls to that song's index in the adapter.
                    if (isViewAttached) {
                        fragment.setSongs(songs)
                        fragment.selectedSong?.let { selectedSong ->
                            fragment.viewModel.toggleSelection(selectedSong)
                            val index = fragment.songAdapter.indexOfSong(fragment.selectedSong!!)
                            fragment.binding.rvSong.scrollToPosition(index)
                        }
                    } else {
                        // When the list is not yet attached, ScrollOnAttachListener performs the
                        // same steps on attach and then unregisters itself.
                        fragment.binding.rvSong.addOnAttachStateChangeListener(
                            ScrollOnAttachListener(
                                fragment.binding.rvSong,
                                fragment,
                                songs
                            )
                        )
                    }
                } catch (e: Exception) {
                }
            }
            
            // Thiết lập danh sách bài hát
            3 -> {
                // Unlike kind 2, this only hands the list to setSongs, without toggling or
                // scrolling to selectedSong.
                val songs = value as ArrayList<Song>
                fragment.setSongs(songs)
            }
            
            // Cập nhật từ khóa tìm kiếm
            else -> {
                val searchQuery = value as String?
                fragment.songAdapter.searchQuery = searchQuery!!
                // The select-all row is made invisible, keeping its space, while the query is
                // non-empty, and is shown again when the query is empty.
                if (searchQuery.isNotEmpty()) {
                    fragment.binding.layoutSelectAll.invisible()
                } else {
                    fragment.binding.layoutSelectAll.visible()
                }
            }
        }
    }

}
