package app.ui11

import androidx.lifecycle.viewModelScope
import app.songs.showInterAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Runs an action of the folders tab the way the other library screens do (app.songs.showInterAd). */
internal fun FoldersFragment.runAction(action: () -> Any?) = showInterAd(action)

/**
 * Deletes the songs of [folder] ([songs]) from the device, each also leaving the play queue; a song
 * the app may not delete (another app's file on Android 11 and later) is left as it is. The library
 * is read again afterwards, so the folder list shows what is left.
 */
internal fun coroutine.LibraryViewModel.deleteSongs(songs: List<app.model2.Song>, folder: app.model2.Folder) {
    val resolver = getApplication<android.app.Application>().contentResolver
    viewModelScope.launch(Dispatchers.IO) {
        for (song in ArrayList(songs)) {
            try {
                val uri = android.content.ContentUris.withAppendedId(
                    android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.id
                )
                if (resolver.delete(uri, null, null) > 0) {
                    folder.songs.remove(song)
                    songRepository.removeSongFromQueue(song)
                }
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }
        songRepository.refreshLibrary()
    }
}
