/*
 * Opens a detail screen for the wrapped song inside frContainer. Index 0 adds AlbumDetailFragment
 * with the song's albumId under album_id. Any other index adds ArtistDetailFragment with its
 * artistId under artist_id.
 */
package app.player

import androidx.core.os.bundleOf
import app.album.detail.AlbumDetailFragment
import app.artist.ArtistDetailFragment
import app.model2.SongWrapper
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity

class MainNavigationAction(
  val activity: MainActivity,
  val item: SongWrapper,
  private val index: Int
) : () -> Unit {
  override fun invoke() {
    when (index) {
      0 -> {
        val albumId = item.song.albumId
        val albumDetailFragment = AlbumDetailFragment().apply {
          arguments = bundleOf("album_id" to albumId)
        }
        activity.addFragment(albumDetailFragment, R.id.frContainer)
      }

      else -> {
        val artistId = item.song.artistId
        val artistDetailFragment = ArtistDetailFragment().apply {
          arguments = bundleOf("artist_id" to artistId)
        }
        activity.addFragment(artistDetailFragment, R.id.frContainer)
      }
    }
  }
}
