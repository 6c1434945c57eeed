/*
 * Runs one of two actions for a SongsFragment, chosen by kind: 0 shows the add-to-playlist bottom
 * sheet in its child fragment manager, and any other value opens a search fragment. It fits the
 * no-argument function type, so it can serve as a plain callback.
 */
package app.songs

import androidx.core.os.bundleOf
import app.addsong.AddOneSongToPlaylistFragment
import app.search.SearchFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment

internal class AddSongsActions(private val fragment: SongsFragment, private val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val songsFragment = fragment
                val bottomSheet = AddOneSongToPlaylistFragment()
                bottomSheet.showIfNotAdded(songsFragment.childFragmentManager)
            }

            else -> {
                val songsFragment = fragment
                val searchFragment = SearchFragment()
                var args = Pair("value_page", 1)
                val biddle = bundleOf(args)
                // The search fragment gets value_page set to 1 in its arguments before it is
                // added.
                searchFragment.arguments = biddle
                songsFragment.addFragment(searchFragment)
            }
        }

        return Unit
    }
}
