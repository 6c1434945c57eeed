/*
 * Runs one of several playlist detail actions when invoked, chosen by the action code given at
 * construction. Actions 0 and 1 both show AddOneSongToPlaylistFragment through the child fragment
 * manager. Actions 2 and 4 both push AddSongToPlaylistFragment with the playlist, action 3 opens
 * the cover dialog, and any other code opens SearchFragment.
 */
package app.playlistdetail

import app.addsong.AddOneSongToPlaylistFragment
import app.addsong.AddSongToPlaylistFragment
import app.search.SearchFragment
import app.sort.dialog.ChangeCoverDialogFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import w4.BundleBuilder

class FragmentActionRunner(private val fragment: PlaylistDetailFragment, private val action: Int) :
    ua.Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> {
                // Each call creates a fresh instance; whether it is shown depends on
                // showIfNotAdded against the child manager.
                AddOneSongToPlaylistFragment().showIfNotAdded(fragment.childFragmentManager)
            }
            1 -> {
                AddOneSongToPlaylistFragment().showIfNotAdded(fragment.childFragmentManager)
            }
            2 -> {
                fragment.addFragment(
                    fragment = AddSongToPlaylistFragment().apply {
                        // The playlist object goes under value_playlist, paired with type_add 1.
                        // These arguments are identical to those of branch 4.
                        arguments = BundleBuilder.build(
                            Pair(
                                "value_playlist",
                                fragment.playlist
                            ),
                            Pair("type_add", 1)
                        )
                    })
            }
            3 -> {
                fragment.showChildDialog(
                    dialogFragment = ChangeCoverDialogFragment().apply {
                        // The same playlist is passed under value_id here rather than
                        // value_playlist, together with type_change_cover 2.
                        arguments = BundleBuilder.build(
                            Pair("value_id", fragment.playlist),
                            Pair("type_change_cover", 2)
                        )
                    })
            }
            4 -> {
                fragment.addFragment(
                    fragment = AddSongToPlaylistFragment().apply {
                        arguments = BundleBuilder.build(
                            Pair(
                                "value_playlist",
                                fragment.playlist
                            ),
                            Pair("type_add", 1)
                        )
                    })
            }
            else -> {
                fragment.addFragment(
                    fragment = SearchFragment().apply {
                        // value_page 1 is the only argument SearchFragment receives from this
                        // runner.
                        arguments = BundleBuilder.build(Pair("value_page", 1))
                    })
            }
        }
    }
}
