/*
 * Handles one value for a BaseBindingFragment owner, with the action chosen by the kind fixed at
 * construction. Kind 0 ignores the input. Kind 1 logs an analytics event and passes the media item
 * to the owner's per-type click hook. Kind 2 shows the cover-change failure toast. Any other kind
 * passes the owner's pendingActions to the view model's removeSongs.
 */
package app.ui.base

import app.analytics.AppAnalytics
import app.bootstrap.AppBootstrap
import app.database.Playlist
import app.model2.Album
import app.model2.ArtistThumb
import app.model2.ArtworkSource
import app.model2.Song
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toastMsg

class MediaActionHandler(
    private val owner: BaseBindingFragment<*>,
    private val kind: Int
): Function1<Any, Unit> {

    override fun invoke(input: Any) {
        when(kind) {
            0 -> {
                // Loading state changes need no handling here.
            }
            1 -> {
                // Unchecked cast: input that is not an ArtworkSource throws ClassCastException,
                // and an ArtworkSource of none of the four types is logged but dispatched nowhere.
                val mediaItemData = input as ArtworkSource
                FirebaseAnalytics.getInstance(AppBootstrap.appContext()).logEvent("music_avatar_view", AppAnalytics.params)

                if (mediaItemData is ArtistThumb) {
                    owner.onArtistClick(mediaItemData)
                } else if (mediaItemData is Album) {
                    owner.onAlbumClick(mediaItemData)
                } else if (mediaItemData is Playlist) {
                    owner.onPlaylistClick(mediaItemData)
                } else if (mediaItemData is Song) {
                    owner.onSongClick(mediaItemData)
                }
                return
            }
            2 -> {
                owner.toastMsg(owner.getString(R.string.cover_photo_change_failed))
                owner.viewModel.playingSongs.j(false)
            }
            else -> owner.viewModel.removeSongs(owner.pendingActions)
        }
    }
}
