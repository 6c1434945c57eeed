/*
 * Click handler for AddOneSongToPlaylistFragment whose kind picks the action. Kind 0 opens the
 * sort sheet with the fragment's current sort option; any other kind flips the fragment's
 * select-all state. Selecting all marks every PlaylistWithCount row in place, rebinds the list,
 * shows the picked count in the title and enables the add button with the primary tint. Clearing
 * calls clearSelection, restores the plain title and disables the button with the secondary tint.
 */
package app.addsong

import android.view.View
import androidx.core.os.bundleOf
import app.core.ThemeManager
import app.database.PlaylistWithCount
import app.sort.dialog.SortSongBottomSheet
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.setTint
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog

class PlaylistClickListener(private val kind: Int, private val fragment: AddOneSongToPlaylistFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val sortSongDialog = SortSongBottomSheet()
                sortSongDialog.arguments = bundleOf("value_sort" to fragment.viewModel.sortOption)
                fragment.showChildDialog(sortSongDialog)
            }

            else -> {
                // Flipped first, so the checkbox and the branch below both follow the new state.
                fragment.selectAllActive = !fragment.selectAllActive
                val cbSelectAll = fragment.binding.cbSelectAll
                val tvTitleAddSong = fragment.binding.tvTitleAddSong
                val btnAdd = fragment.binding.toolbar.ivButton2

                cbSelectAll.isChecked = fragment.selectAllActive
                if (fragment.selectAllActive) {
                    fragment.playlistAdapter.run {
                        items.forEach {
                            // Items that are not PlaylistWithCount are left unchanged.
                            when (it) {
                                is PlaylistWithCount -> it.playlist.isSelected = true
                            }
                        }
                        notifyDataSetChanged()
                        tvTitleAddSong.text =
                            fragment.resources.getString(
                                R.string.most_playlist_selected,
                                fragment.playlistAdapter.selectedItems.size
                            )

                        btnAdd.apply {
                            setTint(ThemeManager.getPrimaryBgColor(fragment.requireContext()))
                            isEnabled = true
                        }
                    }

                } else {
                    fragment.playlistAdapter.clearSelection()
                    tvTitleAddSong.text =
                        fragment.resources.getString(R.string.add_to_playlist)

                    btnAdd.apply {
                        setTint(ThemeManager.getSecondaryBgColor(fragment.requireContext()))
                        isEnabled = false
                    }
                }
            }
        }
    }
}
