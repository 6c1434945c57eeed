package app.ui.artist

import app.model2.ArtistThumb
import app.ui.base.BindingAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity

/** The host activity of the artists tab; the tab only lives inside MainActivity, so the cast holds. */
internal fun ArtistFragment.requireBaseActivity(): MainActivity = requireActivity() as MainActivity

/** Shows the loaded artists in the grid and list adapters (with the native ad entries of the list base). */
internal fun ArtistFragment.showArtists(items: List<Any?>) {
    submitItems(items)
}

/** An artist's cover changed: the adapter redraws that artist's row (matched by name). */
internal fun BindingAdapter.updateCover(artist: ArtistThumb) {
    refreshArtist(artist)
}

/** The player view model, as the artists tab takes an artist's deleted songs out of queue and playlists. */
internal fun ArtistFragment.getSongRepository(): app.player.MusicViewModel = playerViewModel
