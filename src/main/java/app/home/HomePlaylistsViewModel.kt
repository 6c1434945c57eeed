package app.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.database.Playlist
import app.database.PlaylistEntry
import app.di.PlaylistDaoEntryPoint
import com.google.android.gms.ads.nativead.NativeAd
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.PermissionChecker
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The home tab's data. HomeFragment.observeViewModel hands each of these live data to the
 * HomeCallbacks code named beside it, and each carries the value that code takes:
 * [hasPermission] (code 2) all playlists, which the tab splits into the default row (ids 1 to 4)
 * and the user's own; [nativeAd] (code 3) whether audio may be read; [isLoading] (code 1) the home
 * native ad; [defaultPlaylists] (code 9) a playlist whose songs are to be read again;
 * [myPlaylists] (code 10) a playlist with new songs, replaced in the row that shows it.
 */
class HomePlaylistsViewModel(application: Application) : AndroidViewModel(application) {

    val hasPermission = MutableLiveData<List<PlaylistEntry>>()
    val nativeAd = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<NativeAd?>()
    val defaultPlaylists = MutableLiveData<Playlist>()
    val myPlaylists = MutableLiveData<PlaylistEntry>()

    init {
        reload()
    }

    /**
     * Reads the permission and, when granted, all playlists again; the home ad slot stays empty
     * (no ad is loaded here).
     */
    fun reload() {
        val app = getApplication<Application>()
        val granted = PermissionChecker(app).hasAudioPermission()
        nativeAd.value = granted
        isLoading.value = null
        if (!granted) return
        viewModelScope.launch {
            val all = withContext(Dispatchers.IO) {
                EntryPointAccessors.fromApplication(app, PlaylistDaoEntryPoint::class.java)
                    .playlistSongDao().getAllPlaylists()
            }
            hasPermission.value = all
        }
    }
}
