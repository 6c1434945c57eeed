/*
 * Runs one of three album-screen actions, chosen by kind and fixed at construction, each time the
 * object is invoked as a zero-argument function. Kind 0 switches which of two album recycler views
 * is shown and changes the filter button icon to match. Kind 1 opens a playlist bottom sheet, and
 * any other kind opens a search screen. Every call returns Unit.
 */
package app.album

import app.addsong.AddOneSongToPlaylistFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.base.BindingBottomSheetFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentAddOneSongToPlaylistBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentAlbumBinding
import app.res.DrawableRes
import app.search.SearchFragment

class AlbumFragmentAction(val fragment: AlbumFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        if (kind == 0) {
            // Toggles between the grid and the list presentation of albums
            fragment.isThemeReady = !fragment.isThemeReady
            // The flag has just been flipped, so false to true shows rvAlbum (visibility 0,
            // View.VISIBLE) and hides rvAlbumList (8, View.GONE). True to false does the reverse.
            if (fragment.isThemeReady) {
                (fragment.getBinding() as FragmentAlbumBinding).rvAlbum.visibility = 0
                (fragment.getBinding() as FragmentAlbumBinding).rvAlbumList.visibility = 8
                (fragment.getBinding() as FragmentAlbumBinding).filter.ivButton2.setImageResource(
                    DrawableRes.ic_grid
                )
            } else {
                (fragment.getBinding() as FragmentAlbumBinding).rvAlbum.visibility = 8
                (fragment.getBinding() as FragmentAlbumBinding).rvAlbumList.visibility = 0
                (fragment.getBinding() as FragmentAlbumBinding).filter.ivButton2.setImageResource(
                    DrawableRes.ic_list
                )
            }
        } else if (kind == 1) {
            // Typed as the generic base so that its showIfNotAdded helper can be called on it.
            val fragment1: BindingBottomSheetFragment<FragmentAddOneSongToPlaylistBinding> =
                AddOneSongToPlaylistFragment()
            // Uses the album fragment's childFragmentManager, so the sheet belongs to this
            // fragment rather than to the activity.
            fragment1.showIfNotAdded(this.fragment.childFragmentManager)
        } else {
            val fragment1: Fragment =
                SearchFragment()
            // Arguments are attached before addFragment so that they are present when the search
            // fragment is created.
            fragment1.arguments = bundleOf("value_page" to 2)
            this.fragment.addFragment(fragment1)
        }
        // Unit is returned only to satisfy the declared Any result.
        return Unit
    }
}
