package app.sort

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.album.SongSortComparator
import app.media.AlbumGrouping
import app.model2.Album
import app.model2.Artist
import app.model2.Song
import app.model2.SortOption
import app.playback.viewmodel.PlaybackViewModel
import app.ui.base.BaseAdViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The artists of the library: the sorted list of the Artists tab and the artist that an artist
 * detail screen shows, with its songs and albums, all taken from the song repository.
 */
class ArtistViewModel(
    val songRepository: PlaybackViewModel,
    application: Application
) : BaseAdViewModel(application) {

    /** Order of the artists list (see [SortTracksCoroutine]). */
    var sortOption = SortOption()

    /** The artists list, sorted by [sortOption]. */
    val sortState = MutableLiveData<List<Any?>>()

    /** The artist whose option sheet is open on the Artists tab. */
    val artistLiveData = MutableLiveData<Artist>()

    /** The artist of the detail screen, its songs sorted by [sortSong], and its albums. */
    val artist = MutableLiveData<Artist?>()
    val songs = MutableLiveData<List<Song>>()
    val albums = MutableLiveData<List<Album>>()

    /** Order of the artist's songs on the detail screen. */
    var sortSong = SortOption()

    private var artists: List<Any?> = emptyList()

    /** Sorts [list] by [sortOption] off the main thread and publishes it through [sortState]. */
    fun showArtists(list: List<Any?>) {
        artists = list
        viewModelScope.launch {
            sortState.value = withContext(Dispatchers.IO) { sortedArtists(list) }
        }
    }

    /** Stores [sort] and publishes the artists list again in that order. */
    fun setSort(sort: SortOption) {
        sortOption = sort
        showArtists(artists)
    }

    /**
     * Finds the artist whose first song has [artistId] among the repository's artists and
     * publishes it, its songs sorted by [sortSong] and its albums; an unknown id publishes nothing.
     */
    fun fetchArtistData(artistId: Long?) {
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            val all = songRepository.repeatMode.value as List<Artist>? ?: return@launch
            val found = all.firstOrNull { it.songs.isNotEmpty() && it.songs[0].artistId == artistId } ?: return@launch
            artist.value = found
            songs.value = withContext(Dispatchers.IO) { sortedSongs(found.songs) }
            albums.value = withContext(Dispatchers.IO) {
                AlbumGrouping(found.songs, songRepository.localSongProvider).group()
            }
        }
    }

    /** Stores [sort] and publishes the artist's songs again in that order. */
    fun setSortSongInArtist(sort: SortOption) {
        sortSong = sort
        val current = songs.value ?: return
        viewModelScope.launch {
            songs.value = withContext(Dispatchers.IO) { sortedSongs(current) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun sortedArtists(list: List<Any?>): List<Any?> =
        SortTracksCoroutine(list, null, this).invokeSuspend(Unit) as List<Any?>

    /** 101 title, 102 date added, 105 duration ([SongSortComparator] kinds 10 to 15). */
    private fun sortedSongs(list: List<Song>): List<Song> {
        val copy = ArrayList(list)
        val kind = when (sortSong.sortBy) {
            101 -> if (sortSong.ascending) 10 else 13
            102 -> if (sortSong.ascending) 11 else 14
            105 -> if (sortSong.ascending) 12 else 15
            else -> return copy
        }
        if (copy.size > 1) copy.sortWith(SongSortComparator(kind))
        return copy
    }
}
