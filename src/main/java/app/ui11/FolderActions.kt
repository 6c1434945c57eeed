package app.ui11

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ads3.AdsListener
import dagger.hilt.android.EntryPointAccessors
import di.AdsEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs an action of the folders tab (playlist dialog, folder delete) the way the other library
 * screens do: the interstitial ad is shown first (when one is ready and the user is no VIP), then
 * [action] runs once the activity is resumed; a cancelled ad runs nothing.
 */
internal fun FoldersFragment.runAction(action: () -> Any?) {
    val host = activity ?: return
    EntryPointAccessors.fromApplication(host.applicationContext, AdsEntryPoint::class.java)
        .adRepository
        .get()
        .showAd(host, object : AdsListener {
            override fun onWork() {
                if (host is AppCompatActivity) host.lifecycleScope.launchWhenResumed { action() } else action()
            }

            override fun onUserCancel() {}
        })
}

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
