package app.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.database.PlaylistEntry
import app.di.PlaylistDaoEntryPoint
import com.google.android.gms.ads.nativead.NativeAd
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.PermissionChecker
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The home tab's data: the default playlists (ids 1 to 4) and the user's own playlists (every
 * other id but the playing queue, id 5), whether audio may be read, and the home native ad.
 */
class HomePlaylistsViewModel(application: Application) : AndroidViewModel(application) {

    val defaultPlaylists = MutableLiveData<List<PlaylistEntry>>()
    val myPlaylists = MutableLiveData<List<PlaylistEntry>>()
    val isLoading = MutableLiveData<Boolean>()
    val hasPermission = MutableLiveData<Boolean>()

    /** The home native ad; null while none is loaded (the slot is then hidden). */
    val nativeAd = MutableLiveData<NativeAd?>()

    init {
        reload()
    }

    /** Reads the permission and all playlists again and posts them split into the two rows. */
    fun reload() {
        val app = getApplication<Application>()
        val granted = PermissionChecker(app).hasAudioPermission()
        hasPermission.value = granted
        if (!granted) return
        isLoading.value = true
        viewModelScope.launch {
            val all = withContext(Dispatchers.IO) {
                EntryPointAccessors.fromApplication(app, PlaylistDaoEntryPoint::class.java)
                    .playlistSongDao().getAllPlaylists()
            }
            defaultPlaylists.value = all.filter { it.playlist.id in 1L..4L }
            myPlaylists.value = all.filter { it.playlist.id !in 1L..5L }
            isLoading.value = false
        }
    }
}
