/*
 * Handles toolbar clicks for the album and artist detail screens, reacting only to the
 * action_setting item by reading the selected item from the host's view model and showing an
 * options dialog as a child dialog. The host is cast to the concrete fragment type only when
 * action_setting is clicked, so mode 0 then requires an AlbumDetailFragment and other modes an
 * ArtistDetailFragment, or a ClassCastException occurs.
 */
package app.album.detail

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import app.artist.ArtistDetailFragment
import app.res.ViewIds
import app.ui.base.BaseDetailFragment
import app.ui6.OptionAlbumDialogFragment
import app.ui7.ArtistOptionMoreDialog
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog

/** Opens the options dialog for an album (mode 0) or an artist (any other mode). */
class ToolbarMenuListener(private val host: BaseDetailFragment<*>, private val mode: Int) :
  Toolbar.OnMenuItemClickListener {
  override fun onMenuItemClick(item: MenuItem?): Boolean {
    when (mode) {
      0 -> {
        if (item?.itemId == ViewIds.action_setting) {
          val nameHostActivity = (host as AlbumDetailFragment)
          val album = nameHostActivity.viewModel.selectedAlbumLiveData.value
          if (album != null) {
            OptionAlbumDialogFragment().apply { arguments = bundleOf("value_album" to album) }
              .apply {
                nameHostActivity.showChildDialog(this)
              }
          }
        }
        // True is returned for every item, including ones it ignores, so the click counts as
        // consumed.
        return true
      }
      else -> {
        if (item?.itemId == ViewIds.action_setting) {
          val nameHostActivity = (host as ArtistDetailFragment)
          val viewModel = nameHostActivity.viewModel
          val artist = viewModel.artist.value
          // A missing artist or a null name skips the dialog but still reports the click as
          // handled.
          val name = artist?.name ?: return true

          ArtistOptionMoreDialog().apply { arguments = bundleOf("value_artist" to name) }.apply {
            nameHostActivity.showChildDialog(this)
          }
        }
        return true
      }
    }
  }
}
