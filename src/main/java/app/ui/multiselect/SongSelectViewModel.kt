/*
 * Holds the multi-select screen's song list, sort option and selection, and publishes each change
 * through LiveData. Sorting runs in the view model scope and replaces songs with a sorted copy
 * from sortSongs, while searching replaces songs outright. The selection is kept twice: in
 * selectedSongs, matched by songId, and in each song's isSelected flag. Every selection change
 * posts selectionChanged so that observers redraw.
 */
package app.ui.multiselect

import kotlinx.coroutines.Job
import kotlinx.coroutines.DisposableHandle
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.media.PlayerPrefs
import app.model2.SortOption
import app.model2.Song
import app.ui.base.BaseAdViewModel
import kotlinx.coroutines.launch

class SongSelectViewModel(
    application: Application,
    private val sharedPref: PlayerPrefs
) : BaseAdViewModel(application) {

    var currentJob : Job?= null
    var currentHandle : DisposableHandle?= null
    /**
     * The list shown on screen. It stays null until first set, and isAllSelected and
     * clearSelection treat null as no songs.
     */
    val songs = MutableLiveData<MutableList<Song>>()

    val isLoading = MutableLiveData<Boolean>()

    val isEmpty = MutableLiveData<Boolean>()
    var sortOption: SortOption = SortOption()
    /**
     * clearSelection reassigns this list rather than clearing it, so a reference taken earlier
     * keeps its old entries.
     */
    var selectedSongs = ArrayList<Song>()
    val selectionChanged = MutableLiveData<Boolean>()

    init {
        // The starting sort is the saved page sort read under these two preference keys.
        sortOption = sharedPref.getPageSort(
            "type_sort_song",
            "is_asc_song"
        )
    }

    fun setSort(sortOption: SortOption) {
        applySortOption(sortOption)
    }

    fun applySortOption(sortOption: SortOption) {
        viewModelScope.launch {
            applySortContinuation(this@SongSelectViewModel, sortOption)
        }

    }

    fun setSearch(songs: ArrayList<Song>) {
        this.songs.value = songs
    }

    companion object {
        // Sort types: 101 = title, 102 = date added, 105 = duration
        fun sortSongs(
            models: SongSelectViewModel,
            sortOption: SortOption,
            songs: List<Song>
        ): ArrayList<Song> {
            val newList = ArrayList<Song>()
            newList.addAll(songs)
            // Any other sortBy value returns the copy in its incoming order; for example, sortBy
            // 103 leaves the songs unsorted.
            if(sortOption.sortBy == 101){
                if(sortOption.isAsc){
                    if(newList.size >1){
                        newList.sortWith(compareBy { it.name })
                    }
                }else{
                    if(newList.size >1){
                        newList.sortWith(compareByDescending { it.name })
                    }
                }
            }else if(sortOption.sortBy == 102){
                if(sortOption.isAsc){
                    if(newList.size >1){
                        newList.sortWith(compareBy { it.dateAdded })
                    }

                }else{
                    if(newList.size >1){
                        newList.sortWith(compareByDescending { it.dateAdded })
                    }
                }
            }else if(sortOption.sortBy == 105){
                if(sortOption.isAsc){
                    if(newList.size >1){
                        newList.sortWith(compareBy { it.duration })
                    }
                }else{
                    if(newList.size >1){
                        newList.sortWith(compareByDescending { it.duration })
                    }
                }
            }
            return newList
        }
    }

    val isAllSelected: Boolean
        get() {
            val list = songs.value
            // Compares counts only: with 3 songs shown and 3 selected, this is true.
            return list != null && selectedSongs.size == list.size
        }

    fun toggleSelection(song: Song) {

        val existingSong = selectedSongs.find { it.songId == song.songId }
        // A song found by songId is removed as the stored instance, while the flag is set on the
        // instance passed in.
        song.isSelected = (existingSong == null)
        if (existingSong == null) selectedSongs.add(song)
        else selectedSongs.remove(existingSong)
        // postValue delivers on the main thread later, so observers run after this call returns.
        selectionChanged.postValue(true)
    }

    fun clearSelection() {
        val songList = ArrayList<Song>()
        val current = songs.value
        if(current != null) songList.addAll(current)
        for (song in songList) {
            song.isSelected = false
        }
        selectedSongs = ArrayList()
        selectionChanged.postValue(true)
    }
}
