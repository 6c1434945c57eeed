/*
 * Copies the typed name onto the held playlist, publishes it through errorMessage and an EventBus
 * event, then goes back.
 */
package app.playlist2

import app.model2.PlaylistSavedEvent
import org.greenrobot.eventbus.EventBus

@Suppress("DEPRECATION")
class SavePlaylistName(
    private val fragment: CreatePlaylistFragment
) {

    suspend operator fun invoke() {
        // Set only in rename mode; the !! throws otherwise.
        val playlist = fragment.playlist!!
        playlist.name = fragment.name
        fragment.musicViewModel.errorMessage.value = fragment.playlist
        EventBus.getDefault().post(PlaylistSavedEvent(playlist))
        fragment.requireActivity().onBackPressed()
    }

}
