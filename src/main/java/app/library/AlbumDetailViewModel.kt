package app.library

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model2.Album
import app.model2.Song
import app.model2.SortOption
import app.playback.viewmodel.PlaybackViewModel
import app.ui.base.BaseAdViewModel
import kotlinx.coroutines.launch

class AlbumDetailViewModel(
    val songRepository: PlaybackViewModel,
    application: Application
) : BaseAdViewModel(application) {

    /**
     * albumsLiveData and displayedAlbumsLiveData are the same object, so a post to one reaches
     * observers of both.
     */
    private val _albumsLiveData = MutableLiveData<List<Album>>()
    val albumsLiveData get() = _albumsLiveData
    val displayedAlbumsLiveData = _albumsLiveData

    private val _songsLiveData = MutableLiveData<List<Song>>()
    val songsLiveData get() = _songsLiveData

    private val _selectedAlbumLiveData = MutableLiveData<Album?>()
    val selectedAlbumLiveData get() = _selectedAlbumLiveData

    /**
     * Holds the songs of the selected album after filterSongs.
     */
    private val _filteredSongsLiveData = MutableLiveData<List<Song>>()
    val filteredSongsLiveData get() = _filteredSongsLiveData

    /**
     * Last filter applied, stored before any list is filtered.
     */
    var songFilter = SortOption()

    /** The album shown by the album detail screen. */
    val album get() = selectedAlbumLiveData

    /** The sort of the album's songs (the sort sheet opens with it). */
    val sortOption: SortOption get() = songFilter

    /**
     * Stores the filter and re-sorts the loaded album list with it.
     */
    fun setSort(sort: SortOption) {
        viewModelScope.launch {
            ApplyFilterToAlbumsCoroutine(this@AlbumDetailViewModel, sort)()
        }
    }

    /**
     * Stores the filter and re-sorts the songs of the selected album with it.
     */
    fun sortSongs(sort: SortOption) {
        viewModelScope.launch {
            ApplyFilterToSongsCoroutine(this@AlbumDetailViewModel, sort)()
        }
    }

    /**
     * Selects the album with this id from the repository's albums and posts it with its sorted
     * songs.
     */
    fun loadAlbum(albumId: Long) {
        viewModelScope.launch {
            SelectAlbumBySongIdCoroutine(this@AlbumDetailViewModel, albumId)()
        }
    }
}
