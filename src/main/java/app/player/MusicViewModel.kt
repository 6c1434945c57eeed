package app.player

import android.app.Application
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model2.Song
import app.playback.viewmodel.PlaybackViewModel
import app.res.AppComponent2
import app.ui.base.BaseAdViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.entities.PlaylistSongDatabase
import dagger.hilt.EntryPoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The activity-wide view model of the music screens: it plays lists through PlayerHolder, edits
 * the play queue through the song repository (PlaybackViewModel, which also keeps it in the
 * database as playlist 5) and holds the lists and states the screens observe.
 */
class MusicViewModel(application: Application) : BaseAdViewModel(application) {

    private val component: AppComponent2 by lazy {
        EntryPoints.get(application, AppComponent2::class.java)
    }

    /** The play queue and library repository. */
    val songRepository: PlaybackViewModel by lazy { component.songRepository.get() }

    val playlistSongDatabase: PlaylistSongDatabase by lazy { component.playlistSongDatabase.get() }

    /** The songs of the current list screen. */
    val songs = MutableLiveData<List<Song>>()

    /** Songs marked favourite from a list screen. */
    val favoriteSongs = MutableLiveData<List<Song>>()

    /** The queue as it was when a sheet over it was opened. */
    val recentSongs = MutableLiveData<List<Song>>()

    val playlistSongsView = MutableLiveData<Any?>()
    val playingSongsView = MutableLiveData<Any?>()
    val playingSongs = MutableLiveData<Boolean>()
    val notChange = MutableLiveData<Any?>()
    val dialogState = MutableLiveData<Any?>()

    /** Image paths of the cover of the album asked for last. */
    val albumCovers = MutableLiveData<List<String>>()

    /** Plays song from songs, which becomes the queue, and keeps the queue. */
    fun playSong(songs: List<Song>, song: Song) {
        PlayerHolder.playQueue(songs, song)
        viewModelScope.launch(Dispatchers.IO) {
            songRepository.replacePlayingList(songs)
        }
    }

    /** Puts songs right after the current song. */
    fun insertSongsNext(songs: List<Song>) {
        viewModelScope.launch(Dispatchers.IO) {
            bulkLoadCoroutine(this@MusicViewModel, songs)
        }
    }

    /** Adds songs at the end of the queue (or plays them when the queue is empty). */
    fun addSongs(songs: List<Song>) {
        viewModelScope.launch(Dispatchers.IO) {
            bulkRefreshCoroutine(this@MusicViewModel, songs)
        }
    }

    /** Adds one song to the queue and plays the queue from it. */
    fun addToQueue(song: Song) {
        viewModelScope.launch {
            addToQueueLauncher(this@MusicViewModel, song)
        }
    }

    /** Takes song out of the queue and out of the list shown. */
    fun deleteSong(song: Song) {
        songs.value?.let { list -> songs.value = list.filter { it.songId != song.songId } }
        viewModelScope.launch(Dispatchers.IO) {
            songRepository.removeSongFromQueue(song)
        }
    }

    fun setFavoriteSongs(songs: ArrayList<Song>) {
        for (song in songs) {
            song.isFavorite = true
        }
        favoriteSongs.value = songs
    }

    fun setRecentSongs(songs: List<Song>) {
        recentSongs.value = ArrayList(songs)
    }

    /** Loads playlist playlistId with its songs and shows it in playlistSongsView. */
    suspend fun loadPlaylist(playlistId: Long): Any? {
        val playlist = playlistSongDatabase.playlistSongDao().getAllPlaylists()
            .firstOrNull { it.playlist.playlistId == playlistId }
        playlistSongsView.postValue(playlist)
        return playlist
    }

    /** Looks up the cover image of album albumId in MediaStore (off the main thread). */
    fun getAlbumCovers(albumId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val paths = ArrayList<String>()
            appContext().contentResolver.query(
                MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Audio.Albums.ALBUM_ART),
                MediaStore.Audio.Albums._ID + " = ?",
                arrayOf(albumId.toString()),
                null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    cursor.getString(0)?.let { paths.add(it) }
                }
            }
            albumCovers.postValue(paths)
        }
    }
}
