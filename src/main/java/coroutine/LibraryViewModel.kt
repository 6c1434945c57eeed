package coroutine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.media.TrackQuery
import app.model2.SortOption
import app.playback.viewmodel.PlaybackViewModel
import app.ui.base.BaseAdViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.model2.Folder
import app.model2.Song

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

    /** The folder shown by the folder detail screen (FolderDetailFragment). */
    val folderLiveData = MutableLiveData<Folder>()

    /** The song repository, under the name the folder detail screen reads (its songsOfFolders). */
    val repository: PlaybackViewModel get() = songRepository

    /** The sort the folder detail's songs are shown in (the sort sheet opens with it). */
    val sortOption: SortOption get() = currentFilter

    /**
     * Sorts [songs] (the shown folder's) by [currentFilter] and publishes them in songsLiveData;
     * the shown folder takes the new order and is posted again, so the screen lists it.
     */
    fun launchFolderSongs(songs: List<Any?>?) {
        viewModelScope.launch {
            val sorted = withContext(Dispatchers.IO) { sortFilteredTracks(this@LibraryViewModel, songs) }
            songsLiveData.value = sorted
            val folder = folderLiveData.value ?: return@launch
            folder.songs.clear()
            folder.songs.addAll(sorted.filterIsInstance<Song>())
            folderLiveData.value = folder
        }
    }

    /** Stores [sort] and re-sorts the shown folder's songs with it. */
    fun launchSort(sort: SortOption) {
        currentFilter = sort
        folderLiveData.value?.let { launchFolderSongs(ArrayList(it.songs)) }
    }

    /** Sorts the folders by [currentFilter] and publishes them, with all their songs. */
    fun loadAllSongs(folders: List<Any?>?) {
        viewModelScope.launch { LoadAllSongsAction(this@LibraryViewModel, folders)() }
    }

    /** Stores [filter] and re-sorts the loaded folders with it. */
    fun setSongFilter(filter: SortOption) {
        viewModelScope.launch { SetSongFilterAction(this@LibraryViewModel, filter)() }
    }
}
