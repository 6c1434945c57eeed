/*
 * Handles data and clicks for the playlists screen, choosing its branch by an integer code set at
 * construction. As an (Any?) -> Unit it receives one untyped payload, which each branch casts to
 * the type it expects, so a wrong payload throws ClassCastException. Branches update the refresh
 * indicator and list, switch between grid and list views, open the creation screen or sort sheet,
 * or start filtering in the view model's scope.
 */
package app.playlist.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.playlist2.CreatePlaylistFragment
import app.res.DrawableRes
import app.sort.dialog.SortSongBottomSheet
import app.viewmodel.songs.filterSongs
import kotlinx.coroutines.launch
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import app.database.PlaylistWithSongs

class PlaylistFragmentCallback(private val fragment: PlaylistsFragment, private val callbackType: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (callbackType) {
            0 -> {
                // A list arriving means loading is done, so the refresh spinner is stopped before
                // the playlists are shown.
                val playlists = o as ArrayList<PlaylistWithSongs>
                with (fragment.binding) {
                    swipeRefreshLayout.isRefreshing = false
                }
                fragment.showPlaylists(playlists)
            }
            1 -> {
                val isRefreshing = o as Boolean
                with (fragment.binding) {
                    swipeRefreshLayout.isRefreshing = isRefreshing
                }
            }
            2 -> fragment.addFragment(CreatePlaylistFragment())
            3 -> {
                // The sort type is read when this runs and passed as value_sort.
                val sortType = fragment.getPlaylistViewModel().sortType
                fragment.showChildDialog(SortSongBottomSheet().apply {
                    arguments = bundleOf("value_sort" to sortType)
                })
            }
            4 -> {
                val isGridMode = o as Boolean
                // Exactly one of the two RecyclerViews is visible at a time; GONE also takes the
                // hidden one out of layout. The button shows ic_grid in grid mode and ic_list
                // otherwise.
                if (isGridMode) {
                    fragment.binding.rvPlaylistGrid.visibility = View.VISIBLE
                    fragment.binding.rvPlaylistList.visibility = View.GONE
                    fragment.binding.filter.ivButton2.setImageResource(DrawableRes.ic_grid)
                } else {
                    fragment.binding.rvPlaylistGrid.visibility = View.GONE
                    fragment.binding.rvPlaylistList.visibility = View.VISIBLE
                    fragment.binding.filter.ivButton2.setImageResource(DrawableRes.ic_list)
                }
            }
            else -> {
                // The payload must actually be an ArrayList, since it is cast to one before
                // filterSongs is called.
                val listPlaylist = o as List<PlaylistWithSongs>
                val viewModel = fragment.getPlaylistViewModel()
                // starts the view model's job for the given playlists in its scope
                viewModel.viewModelScope.launch { viewModel.filterSongs(listPlaylist as ArrayList<PlaylistWithSongs>) }
            }
        }
    }
}
