/*
 * A no-argument callback for ArtistFragment whose kind picks the action. Kind 0 shows the
 * add-to-playlist sheet in the child fragment manager, and kind 1 opens a search page with
 * value_page 3. Any other kind switches between the two artist lists.
 */
package app.ui.artist

import app.addsong.AddOneSongToPlaylistFragment
import androidx.core.os.bundleOf
import app.res.DrawableRes
import app.search.SearchFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment

class ArtistFragmentAction(
    val fragment: ArtistFragment,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                AddOneSongToPlaylistFragment().showIfNotAdded(fragment.getChildFragmentManager())
                return Unit
            }
            1 -> {
                val dest = SearchFragment()
                dest.setArguments(bundleOf("value_page" to 3))
                fragment.addFragment(dest)
                return Unit
            }
            else -> {
                // Flipping isFirstLoad first makes each call swap the lists. Here 0 is
                // View.VISIBLE and 4 is View.INVISIBLE, so true shows rvArtist with the grid icon
                // and false shows rvArtistList with the list icon.
                fragment.isFirstLoad = !fragment.isFirstLoad
                if (fragment.isFirstLoad) {
                    fragment.binding.rvArtist.visibility = 0
                    fragment.binding.rvArtistList.visibility = 4
                    fragment.binding.filter.ivButton2.setImageResource(DrawableRes.ic_grid)
                } else {
                    fragment.binding.rvArtist.visibility = 4
                    fragment.binding.rvArtistList.visibility = 0
                    fragment.binding.filter.ivButton2.setImageResource(DrawableRes.ic_list)
                }
                return Unit
            }
        }
    }
}
