package app.playlist2

import androidx.lifecycle.viewModelScope
import app.player.ApplyPlaylistCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RenamePlaylist(
    private val fragment: CreatePlaylistFragment
) {
    suspend operator fun invoke() {
        // A null name skips the stored update, but the local save below still runs.
        fragment.name?.let { newName ->
            val playlist = fragment.playlist!!
            // Launched in the view model scope, so the stored rename keeps going after this screen
            // closes; it is awaited, so the open detail reloads the stored new name.
            fragment.musicViewModel.viewModelScope.launch {
                ApplyPlaylistCoroutine(
                    fragment.musicViewModel,
                    playlist,
                    newName
                ).invoke()
            }.join()
        }
        // The save touches the activity and views, so it is moved to the main thread.
        withContext(Dispatchers.Main) {
            SavePlaylistName(fragment).invoke()
        }
    }

}
