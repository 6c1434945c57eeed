package app.album

import app.model2.Song
import app.player.MusicViewModel

/** The activity-wide player view model, as the albums tab queues an album's songs into it. */
internal val AlbumFragment.playlistViewModel: MusicViewModel
    get() = playerViewModel

/** Adds [song] at the end of the play queue (or plays it when the queue is empty). */
internal fun MusicViewModel.addSong(song: Song) {
    addSongs(listOf(song))
}

/** The permission panel's button: asks for the music permission unless it is already granted. */
internal fun AlbumFragment.onRequestPermission() {
    AlbumFragmentCallback(this, 1).invoke(null)
}

/**
 * Runs a follow-up of an album option (open the album, a dialog) while the albums tab is still
 * attached; a tab that was removed meanwhile drops it.
 */
fun AlbumFragment.performAction(action: () -> Any?) {
    if (isAdded && !isStateSaved) {
        action()
    }
}
