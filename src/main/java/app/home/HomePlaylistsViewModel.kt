package app.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.InvalidationTracker
import app.database.Playlist
import app.database.PlaylistEntry
import app.di.PlaylistDaoEntryPoint
import app.playback.viewmodel.LoadEffectListTask
import app.playback.viewmodel.PlaybackViewModel
import app.res.AppComponent2
import androidx.lifecycle.Observer
import dagger.hilt.EntryPoints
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

    private val dao = EntryPointAccessors.fromApplication(application, PlaylistDaoEntryPoint::class.java).playlistSongDao()

    /** The library: its load seeds the default playlists and gives every playlist its songs (HomeRefresher). */
    private val songRepository: PlaybackViewModel = EntryPoints.get(application, AppComponent2::class.java).songRepository.get()

    @Suppress("UNCHECKED_CAST")
    private val homePlaylists = Observer<Any?> { (it as List<PlaylistEntry>?)?.let { all -> hasPermission.value = all } }

    /** Builds the home playlists again whenever a playlist or its songs change in the database. */
    private val tablesChanged = object : InvalidationTracker.Observer(arrayOf("Playlist", "PlaylistSongCrossRef")) {
        override fun onInvalidated(tables: Set<String>) {
            viewModelScope.launch(Dispatchers.Main) { reload() }
        }
    }

    init {
        songRepository.playbackState.observeForever(homePlaylists)
        reload()
        dao.database.invalidationTracker.addObserver(tablesChanged)
    }

    override fun onCleared() {
        songRepository.playbackState.removeObserver(homePlaylists)
        dao.database.invalidationTracker.removeObserver(tablesChanged)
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
        viewModelScope.launch { LoadEffectListTask(songRepository).run() }
    }
}
