package app.album.detail

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.removeSelf

/**
 * Runs a follow-up of a song or album option (snackbar, dialog, screen) while the album screen is
 * still attached; a screen that was removed meanwhile drops it, as its fragment manager is gone.
 */
internal fun AlbumDetailFragment.postAction(action: () -> Any?) {
    if (isAdded && !isStateSaved) {
        action()
    }
}

/**
 * Leaves the album screen (on back, and when its last song was deleted): the screen removes itself
 * from the manager that holds it, which also drops its views and observers.
 */
internal fun AlbumDetailFragment.releaseResources() {
    if (isAdded) {
        removeSelf()
    }
}
