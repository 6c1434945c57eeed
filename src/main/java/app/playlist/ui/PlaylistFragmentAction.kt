/*
 * Runs one of four playlist-screen actions, picked by an integer code fixed at construction,
 * against the held PlaylistsFragment. As a () -> Unit it can be stored as a click handler and run
 * later.
 */
package app.playlist.ui

import androidx.core.os.bundleOf
import app.addsong.AddOneSongToPlaylistFragment
import app.res.ViewIds
import app.search.SearchFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.backStackPress

class PlaylistFragmentAction(private val fragment: PlaylistsFragment, private val actionType: Int) : () -> Unit {
    override fun invoke() {
        // Codes 0 to 2 match exactly. Any other value, negatives included, opens the add-one-song
        // sheet.
        when (actionType) {
            0 -> fragment.backStackPress()
            // Search opens with value_page 0 inside the frContainer view.
            1 -> fragment.addFragment(SearchFragment().apply { arguments = bundleOf("value_page" to 0) }, ViewIds.frContainer)
            // toggles the grid/list display flag
            2 -> fragment.getPlaylistViewModel().pendingLiveData.value = !(fragment.getPlaylistViewModel().pendingLiveData.value!! as Boolean)
            else -> AddOneSongToPlaylistFragment().showIfNotAdded(fragment.childFragmentManager)
        }
    }
}
