package coroutine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.media.TrackQuery
import app.model2.SortOption
import app.playback.viewmodel.PlaybackViewModel
import app.ui.base.BaseAdViewModel
import kotlinx.coroutines.launch

class LibraryViewModel(
    localSongProvider: TrackQuery,
    application: Application,
    val songRepository: PlaybackViewModel
) : BaseAdViewModel(application) {

    val albumsLiveData = MutableLiveData<List<Any?>>()
    val artistsLiveData = MutableLiveData<List<Any?>>()
    /**
     * Default filter used by every sort until a filter action replaces it.
     */
    var currentFilter: SortOption = SortOption(0, false, 7)
    val playlistsLiveData = MutableLiveData<List<Any?>>()
    val songsLiveData = MutableLiveData<List<Any?>>()
    /**
     * Same instance as songsLiveData, not a copy, so writes to either are seen through both.
     */
    val songsLiveDataView: MutableLiveData<List<Any?>> = songsLiveData

    /** Sorts the folders by [currentFilter] and publishes them, with all their songs. */
    fun loadAllSongs(folders: List<Any?>?) {
        viewModelScope.launch { LoadAllSongsAction(this@LibraryViewModel, folders)() }
    }

    /** Stores [filter] and re-sorts the loaded folders with it. */
    fun setSongFilter(filter: SortOption) {
        viewModelScope.launch { SetSongFilterAction(this@LibraryViewModel, filter)() }
    }
}
