package app.artist

import app.model2.Song
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import app.songlist.SongListAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.removeSelf

/** The main screen, as the artist screen calls it for deleting songs (MainActivity.deleteSong asks the system). */
internal fun ArtistDetailFragment.songManager(): MainActivity = requireActivity() as MainActivity

/**
 * Runs a follow-up of an option (snackbar, dialog, album screen) while the screen is still
 * attached; a screen that was removed meanwhile drops it, as its fragment manager is gone.
 */
internal fun ArtistDetailFragment.performAction(action: () -> Any?) {
    if (isAdded && !isStateSaved) {
        action()
    }
}

/** The artist's last song was deleted: the screen leaves (removes itself from its manager). */
internal fun ArtistDetailFragment.onArtistEmpty() {
    if (isAdded) {
        removeSelf()
    }
}

/** Takes a removed song's row out of the list. */
internal fun SongListAdapter.removeItem(song: Song) {
    removeSong(song)
}

/** A song's favourite mark changed: its row (matched by song id) is redrawn. */
internal fun SongListAdapter.updateFavorite(songId: Long) {
    refreshSongById(songId)
}
