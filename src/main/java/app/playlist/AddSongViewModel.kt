package app.playlist

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.database.Playlist
import app.database.PlaylistEntry
import app.playback.viewmodel.PlaybackViewModel
import app.model2.SortOption
import app.model2.Song
import app.ui.base.BaseAdViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getDurationDisplay2FromMillis
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.flow.ItemComparator
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.ListHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class AddSongViewModel @Inject constructor(val songRepository: PlaybackViewModel,application: Application) :
    BaseAdViewModel(application) {
    lateinit var playlist: Playlist
    /**
     * -1 means no selection.
     */
    var selectedIndex = -1
    val songsLiveData = MutableLiveData<List<Song>>()
    val countLiveData = MutableLiveData<Int>()
    var songList = ArrayList<Song>()
    var selectedSongs = ArrayList<Song>()
    val durationLiveData = MutableLiveData<String>()
    val nameLiveData = MutableLiveData<String>()
    val stateLiveData = MutableLiveData<Int>()
    var sortSettings = SortOption()
    val timeLiveData = MutableLiveData<String>()
    var selectedList = arrayListOf<Song>()
    val totalLiveData = MutableLiveData<String>()

    /** The playback view model also keeps the playlists (playbackState) and writes their order. */
    val playListHelper: PlaybackViewModel
        get() = songRepository

    /** The playlists offered, favourites first, as the last filter or list build left them. */
    val playlistEntries = MutableLiveData<List<PlaylistEntry>>()
    var favoriteEntries: List<PlaylistEntry?> = ArrayList()
    var otherEntries: List<PlaylistEntry?> = ArrayList()

    /** The playlists whose name matched the last search. */
    val searchResults = MutableLiveData<ArrayList<PlaylistEntry?>>()

    /** The sort last chosen for the songs. */
    var sortOption = SortOption()

    /**
     * The songs the add-songs screen lists: the device's songs matching the search, in the chosen
     * sort. Read as a list, it is the songs listed now.
     */
    val songs = SongListLiveData()

    /** The playlists the add-to-playlist sheet offers; its select-all walks this list. */
    val playlists = ArrayList<PlaylistEntry>()

    /** The offered playlists in the current sort, as the sheet shows them. */
    val playlistsData = MutableLiveData<List<PlaylistEntry>>()

    /** The text typed in the sheet's playlist search. */
    val updateResult = MutableLiveData<String>()

    /** The sort of the offered playlists (the same value as [sortOption]). */
    var sort: SortOption
        get() = sortOption
        set(value) {
            sortOption = value
        }

    /** The songs the sheet adds to the chosen playlists. */
    private var songsToAdd: List<Song> = emptyList()

    /**
     * One song to add: offers the playlists that do not hold it yet (the playing queue, id 5, is
     * never offered).
     */
    fun createBatchCoroutine(song: Song) {
        songsToAdd = listOf(song)
        loadPlaylists { entry -> entry.songs.none { it.songId == song.songId } }
    }

    /** Several songs to add: offers every playlist but the playing queue (id 5). */
    fun addSongsToPlaylist(songs: List<Song>) {
        songsToAdd = ArrayList(songs)
        loadPlaylists { true }
    }

    private fun loadPlaylists(offer: (PlaylistEntry) -> Boolean) {
        viewModelScope.launch {
            val all = withContext(Dispatchers.IO) {
                songRepository.playListHelper.playlistSongDao.getAllPlaylists()
            }
            playlists.clear()
            all.filterTo(playlists) { it.playlist.id != 5L && offer(it) }
            playlists.forEach { it.playlist.isSelected = false }
            playlistsData.value = sortPlaylists(playlists, sortOption)
        }
    }

    /**
     * Orders the offered playlists by [sort]: 101 name, 102 creation time, 104 number of songs,
     * 105 total duration (ascending unless sort.ascending is false); other codes keep the order.
     */
    fun applySort(sort: SortOption) {
        sortOption = sort
        val shown = playlistsData.value ?: return
        playlistsData.value = sortPlaylists(shown, sort)
    }

    private fun sortPlaylists(list: List<PlaylistEntry>, sort: SortOption): List<PlaylistEntry> {
        val comparator: Comparator<PlaylistEntry> = when (sort.sortBy) {
            101 -> Comparator { a, b -> ItemComparator(28).compare(a, b) }
            102 -> compareBy { it.playlist.dateString?.toLongOrNull() }
            104 -> compareBy { it.songs.size }
            105 -> compareBy { ListHelper.score(it.songs) }
            else -> return ArrayList(list)
        }
        return ArrayList(list.sortedWith(if (sort.ascending) comparator else comparator.reversed()))
    }

    /**
     * The sheet's playlist search: posts [query] (the rows highlight it) and the offered playlists
     * whose name contains it, ignoring case (all of them for an empty query).
     */
    fun searchPlaylists(query: String) {
        updateResult.value = query
        val source = playlistsData.value ?: playlists
        val matches = if (query.isEmpty()) source
        else source.filter { it.playlist.name?.contains(query, ignoreCase = true) == true }
        searchResults.value = ArrayList<PlaylistEntry?>(matches)
    }

    /** Adds the sheet's songs to each of [selected], then runs [callbackUI] on the main thread. */
    fun updatePlaylists(selected: List<PlaylistEntry>, callbackUI: () -> Unit) {
        addSongsToExistingPlaylists(songsToAdd, selected, callbackUI)
    }

    /**
     * Adds [songs] to every playlist of [selected] (a song a playlist already holds is skipped),
     * clears their selection, then runs [onDone] on the main thread.
     */
    fun addSongsToExistingPlaylists(songs: List<Song>, selected: List<PlaylistEntry>, onDone: () -> Unit) {
        val songsCopy = ArrayList(songs)
        val targets = ArrayList(selected)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                for (entry in targets) {
                    val newSongs = songsCopy.filter { song -> entry.songs.none { it.songId == song.songId } }
                    songRepository.playListHelper.insertCrossRefs(entry.playlist.id, newSongs)
                }
            }
            targets.forEach { it.playlist.isSelected = false }
            onDone()
        }
    }

    /**
     * Sums durations in milliseconds and renders them as minutes and seconds, e.g. 200000 ms gives
     * "03:20".
     */
    fun formatTotalDuration(songs: ArrayList<Song>): String {
        val duration = songs.sumOf { it.duration }
        // "mm:ss" with the minutes counted on past the hour, in ASCII digits whatever the locale.
        return duration.getDurationDisplay2FromMillis()
    }

    /**
     * False while songsLiveData has no value; true when both lists are empty.
     */
    fun isAllSelected() = selectedList.size == songsLiveData.value?.size

    // The add-songs screen (app.addsong.AddSongToPlaylistFragment).

    /** How the screen was opened ("type_add"): 0 from a new playlist, whose detail screen opens afterwards. */
    var addType = 0

    val mode: Int
        get() = addType

    /** The search typed on the screen. */
    val searchQuery = MutableLiveData<String>()

    /** The playing queue. */
    val queueSongs: LiveData<List<Song>?>
        get() = songRepository.playingList

    /** The song whose preview plays. */
    val currentSong = MutableLiveData<Song?>()

    val selectedSong: LiveData<Song?>
        get() = currentSong

    /** Set on every change of the picked songs (a row, select all). */
    val selectionChanged = MutableLiveData<Boolean>()

    val selectAllLiveData: MutableLiveData<Boolean>
        get() = selectionChanged

    /** True when the screen lists songs and every one of them is picked. */
    @get:JvmName("allSongsPicked")
    val isAllSelected: Boolean
        get() {
            val shown = songs.value.orEmpty()
            return shown.isNotEmpty() && shown.all { song -> selectedSongs.any { it.songId == song.songId } }
        }

    /** Set true once the picked songs are in the playlist. */
    val savedEvent = MutableLiveData<Boolean>()

    /** The device's songs, from which the screen lists those matching the search. */
    fun setLibrary(library: List<Song>) {
        songsLiveData.value = library
        refreshShownSongs()
    }

    fun updateSearchQuery(query: String?) {
        searchQuery.value = query.orEmpty()
        refreshShownSongs()
    }

    fun changeSort(sort: SortOption) {
        sortOption = sort
        refreshShownSongs()
    }

    /** Lists the library's songs whose name holds the search, in [sortOption] (101 name, 102 date added, 104 duration). */
    private fun refreshShownSongs() {
        val query = searchQuery.value.orEmpty()
        val matching = songsLiveData.value.orEmpty().filter { query.isEmpty() || it.name.contains(query, ignoreCase = true) }
        val comparator: Comparator<Song>? = when (sortOption.sortBy) {
            101 -> compareBy(String.CASE_INSENSITIVE_ORDER) { it.name }
            102 -> compareBy { it.dateAdded }
            104 -> compareBy { it.duration }
            else -> null
        }
        val sorted = when {
            comparator == null -> matching
            sortOption.ascending -> matching.sortedWith(comparator)
            else -> matching.sortedWith(comparator.reversed())
        }
        sorted.forEach { song -> song.isSelected = selectedSongs.any { it.songId == song.songId } }
        songs.value = sorted
    }

    /** Picks (or unpicks) every listed song. */
    fun selectAll(checked: Boolean) {
        val shown = songs.value.orEmpty()
        shown.forEach { it.isSelected = checked }
        if (checked) {
            shown.filter { song -> selectedSongs.none { it.songId == song.songId } }.forEach { selectedSongs.add(it) }
        } else {
            selectedSongs.removeAll { song -> shown.any { it.songId == song.songId } }
        }
        selectionChanged.value = true
    }

    /** Adds the picked songs that the playlist does not hold yet to it, then sets [savedEvent]. */
    fun addSongToPlaylist() {
        val picked = ArrayList(selectedSongs)
        val target = playlist
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val held = songRepository.playListHelper.playlistSongDao.getAllPlaylists()
                    .firstOrNull { it.playlist.id == target.id }?.songs.orEmpty()
                val newSongs = picked.filter { song -> held.none { it.songId == song.songId } }
                songRepository.playListHelper.insertCrossRefs(target.id, newSongs)
            }
            savedEvent.value = true
        }
    }
}
