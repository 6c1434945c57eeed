/*
 * Runs one of two navigations from the folders screen, chosen by index: 0 shows the
 * add-to-playlist sheet through the fragment's child fragment manager, and any other index adds a
 * search screen with value_page 4.
 */
package app.ui11

import androidx.core.os.bundleOf
import app.addsong.AddOneSongToPlaylistFragment
import app.search.SearchFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment

class FolderDialogAction(private val FoldersFragment: FoldersFragment, val index: Int) :
    Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> AddOneSongToPlaylistFragment().showIfNotAdded(FoldersFragment.childFragmentManager)
            else -> FoldersFragment.addFragment(SearchFragment().apply {
                setArguments( bundleOf("value_page" to 4))
            })
        }
    }
}
