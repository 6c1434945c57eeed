/*
 * Runs one of three parameterless actions for a FolderDetailFragment, chosen by kind: 0 goes back,
 * 1 opens the search screen, and any other kind opens the add-to-playlist sheet.
 */
package app.ui2

import androidx.core.os.bundleOf
import app.addsong.AddOneSongToPlaylistFragment
import app.search.SearchFragment
import app.ui.base.BindingBottomSheetFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.backStackPress
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentAddOneSongToPlaylistBinding

class FragmentAction(
    val fragment: FolderDetailFragment,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> backStackPress(fragment)
            1 -> {
                val frag = SearchFragment()
                // Page value 1 is passed under "value_page" so the search screen opens on that
                // page.
                frag.arguments = bundleOf("value_page" to 1)
                fragment.addFragment(frag)
            }
            else -> {
                // Any kind other than 0 or 1 ends here, and a fresh sheet instance is created on
                // each call.
                val frag: BindingBottomSheetFragment<FragmentAddOneSongToPlaylistBinding> =
                    AddOneSongToPlaylistFragment()
                // The sheet is attached to the fragment's child manager.
                frag.showIfNotAdded(fragment.childFragmentManager)
            }
        }
    }
}
