/*
 * Supplies the toolbar menu for detail fragments, with type choosing the fragment kind each method
 * casts to. Type 0, the playlist screen, inflates its menu once in onCreateMenu and opens playlist
 * options when the settings item is picked. Other types rebuild the menu on each prepare and
 * return false for every selection, leaving it unhandled.
 */
package app.playlistdetail

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import app.album.detail.AlbumDetailFragment
import app.artist.ArtistDetailFragment
import app.database.PlaylistEntry
import app.playlist.dialog.PlaylistOptionsDialog
import app.res.Menu2
import app.res.ViewIds
import app.ui.base.BaseDetailFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog

class ToolbarMenuProvider(
    val fragment: BaseDetailFragment<*>,
    val type: Int
) : MenuProvider {

    private fun prepareMenuForQueue(menu: Menu) {
    }

    private fun prepareMenuForHistory(menu: Menu) {
    }

    private fun prepareMenuForSearch(menu: Menu) {
    }

    private fun prepareMenuForDefault(menu: Menu) {
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        when (type) {
            // Only type 0 inflates at creation; other types fill the menu later in onPrepareMenu.
            0 -> menuInflater.inflate(Menu2.menu_toolbar, menu)
        }
    }

    override fun onPrepareMenu(menu: Menu) {
        when (type) {
            0 -> {
            }
            1 -> {
                // onPrepareMenu can run many times, so the menu is cleared before inflating to
                // avoid duplicate items.
                menu.clear()
                (fragment as AlbumDetailFragment).requireActivity().menuInflater.inflate(Menu2.menu_toolbar, menu)
            }
            else -> {
                // Any type other than 0 or 1 assumes an artist detail fragment, and the cast
                // throws for any other fragment.
                menu.clear()
                (fragment as ArtistDetailFragment).requireActivity().menuInflater.inflate(Menu2.menu_toolbar, menu)
            }
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (type) {
            0 -> {
                if (menuItem.itemId == ViewIds.action_setting) {
                    val playlistWithSongs: PlaylistEntry? =
                        (fragment as PlaylistDetailFragment).viewModel.playlistLive.value
                    // If the playlist has not loaded yet, the dialog is not shown; only the
                    // playlist id goes into its arguments.
                    if (playlistWithSongs != null) {
                        val playlistId = playlistWithSongs.playlist.id
                        val dialog = PlaylistOptionsDialog()
                        dialog.arguments = bundleOf("value_playlist" to playlistId)
                        fragment.showChildDialog(dialog)
                    }
                }
                // Returns true for every item on type 0, so even items other than settings count
                // as handled.
                return true
            }
            else -> return false
        }
    }

    override fun onMenuClosed(menu: Menu) {
    }
}
