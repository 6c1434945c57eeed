/*
 * Tracks a multi-selection of songs: selectedSongs holds the chosen songs, while
 * selectedSongsLiveData holds the list they are measured against. toggleSong and clearSelection
 * update each song's isSelected flag and the selection, then signal selectionChanged. The
 * companion's sortSongs returns a sorted copy of a song list for a SortOption. The sort option
 * starts from saved page preferences.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.page.songs.multiselect

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.playlist.SongComparator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.model2.Song
import app.model2.SortOption
import app.media.PlayerPrefs

class MultiSelectedSongViewModel(application: Application, val sharedPref: PlayerPrefs) : BaseViewModel(application) {

    /**
     * isAllSelected and clearSelection treat this as the full list of candidate songs, not as the
     * selection.
     */
    val selectedSongsLiveData = MutableLiveData<List<Song>>()

    val pendingSongsLiveData = MutableLiveData<List<Song>?>()

    val selectionState = MutableLiveData<Any>()

    var sortOption = SortOption()

    var selectedSongs: ArrayList<Song> = ArrayList()
    var scope: CoroutineScope? = null
    var loadJob: Job? = null

    init {
        // Restores the song page sort from the preference keys type_sort_song and is_asc_song,
        // replacing the default set above.
        sortOption = sharedPref.getPageSort("type_sort_song", "is_asc_song")
    }

    fun isAllSelected(): Boolean {
        // Compares counts only: 10 songs with 10 selected gives true, and a null list gives false
        // because null never equals a size.
        return selectedSongsLiveData.value?.size == selectedSongs.size
    }

    val selectionChanged = MutableLiveData<Boolean>()

    fun toggleSong(song: Song) {
        // Matches by songId, so a different Song instance with the same id deselects the song and
        // removes the stored entry.
        val selectedSong = selectedSongs.find { it.songId == song.songId }
        song.isSelected = selectedSong == null
        if (selectedSong == null) {
            selectedSongs.add(song)
        } else {
            selectedSongs.remove(selectedSong)
        }
        selectionChanged.value = true
    }

    fun clearSelection() {
        val allSongs = ArrayList<Song>().apply { addAll(selectedSongsLiveData.value.orEmpty()) }
        allSongs.forEach { it.isSelected = false }
        // A new list replaces the old one, so any caller holding the previous selectedSongs
        // reference keeps its old contents.
        selectedSongs = ArrayList()
        selectionChanged.value = true
    }

    companion object {
        /**
         * Sorts a copy and leaves the input untouched. Lists of one song or none come back in
         * their copied order. Any sortType other than 101, 102 or 105 also returns the copy in
         * input order.
         */
        fun sortSongs(
            multiSelectedSongViewModel: MultiSelectedSongViewModel,
            sortOption: SortOption,
            songs: List<Song>
        ): ArrayList<Song> {
            val songSortedArrayList = ArrayList<Song>()
            songSortedArrayList.addAll(songs)
            // Each sort type picks one comparator per direction
            when (sortOption.sortType) {
                101 -> {
                    if (sortOption.isAsc) {
                        if (songSortedArrayList.size > 1) {
                            songSortedArrayList.sortWith(SongComparator(2))
                        }
                    } else {
                        if (songSortedArrayList.size > 1) {
                            songSortedArrayList.sortWith(SongComparator(5))
                        }
                    }
                }

                102 -> {
                    if (sortOption.isAsc) {
                        if (songSortedArrayList.size > 1) {
                            songSortedArrayList.sortWith(SongComparator(6))
                        }
                    } else {
                        if (songSortedArrayList.size > 1) {
                            songSortedArrayList.sortWith(SongComparator(3))
                        }
                    }
                }

                105 -> {
                    if (sortOption.isAsc) {
                        if (songSortedArrayList.size > 1) {
                            songSortedArrayList.sortWith(SongComparator(4))
                        }
                    } else {
                        if (songSortedArrayList.size > 1) {
                            songSortedArrayList.sortWith(SongComparator(7))
                        }
                    }
                }
            }
            return songSortedArrayList
        }
    }
}
