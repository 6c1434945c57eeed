/*
 * Runs a fragment action by kind. Kind 1 adds a SearchFragment with value_page set to 1; any other
 * kind shows the add-to-playlist sheet on the fragment's child manager through showIfNotAdded.
 */
package app.artist

import androidx.core.os.bundleOf

import app.addsong.AddOneSongToPlaylistFragment

import app.search.SearchFragment

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment

class FragmentAction(private val fragment: ArtistDetailFragment, private val kind: Int): () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> fragment.addFragment(
                SearchFragment().apply {
                    arguments = bundleOf(
                        "value_page" to 1
                    )
                }
            )
            else -> AddOneSongToPlaylistFragment().showIfNotAdded(fragment.childFragmentManager)
        }
    }
}
