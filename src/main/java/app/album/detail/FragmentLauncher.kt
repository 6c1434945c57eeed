/*
 * Turns a mode number into a no-argument action on the album detail host, either pushing a search
 * fragment or showing an add-to-playlist sheet through the child fragment manager.
 */
package app.album.detail

import androidx.core.os.bundleOf
import app.addsong.AddOneSongToPlaylistFragment
import app.search.SearchFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment

/** Mode 1 opens the search page; every other mode shows the add-to-playlist sheet. */
class FragmentLauncher(private val host: AlbumDetailFragment, private val mode: Int) : () -> Unit {
  override fun invoke() {
    when (mode) {
      // Mode 0 and the else branch run the same call on a newly created sheet.
      0 -> AddOneSongToPlaylistFragment().showIfNotAdded(host.childFragmentManager)
      1 -> {
        val fragment = SearchFragment().apply { arguments = bundleOf("value_page" to 1) }
        host
          .addFragment(fragment = fragment)
      }
      else -> AddOneSongToPlaylistFragment().showIfNotAdded(host.childFragmentManager)
    }
  }
}
