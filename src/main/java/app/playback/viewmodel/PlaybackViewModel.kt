package app.playback.viewmodel

import androidx.lifecycle.MutableLiveData
import app.database.PlaylistSongDao
import app.flow.PlaylistRepository
import app.flow.PlaylistSongStore
import app.media.TrackQuery
import app.model2.Album
import app.model2.Artist
import app.model2.Song
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.PermissionChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.player.PlayerHolder
import playlist.PlaylistManager

class PlaybackViewModel(
    val localSongProvider: TrackQuery,
    private val playlistSongDao: PlaylistSongDao,
    val playListHelper: PlaylistRepository,
    val songHelper: PlaylistSongStore,
    val checkPermissionHelper: PermissionChecker
) {

    var job: Job? = null

    val errorLiveData = MutableLiveData<Any?>()

    private val _playingList = MutableLiveData<List<Song>?>()
    val playingList: MutableLiveData<List<Song>?> = _playingList

    private val _currentSong = MutableLiveData<List<Album>?>()
    val currentSong = _currentSong

    private val _repeatMode = MutableLiveData<Any?>()
    val repeatMode = _repeatMode

    private val _shuffleEnabled = MutableLiveData<Any?>()
    val shuffleEnabled = _shuffleEnabled

    // The library lists under the names the search screen observes (ReloadEffectsTask fills them).
    /** All songs of the library. */
    val songsLiveData get() = playingList

    /** The albums of the library. */
    val albumsLiveData get() = currentSong

    /** The artists of the library. */
    val artistsLiveData get() = repeatMode

    /** The user's playlists. */
    val playlistsLiveData get() = playbackState

    /** The music folders of the library. */
    val genresLiveData get() = shuffleEnabled

    /** The music folders of the library (ReloadEffectsTask posts FolderGrouping's folders into shuffleEnabled). */
    @Suppress("UNCHECKED_CAST")
    val songsOfFolders: androidx.lifecycle.LiveData<List<app.model2.Folder>?>
        get() = shuffleEnabled as androidx.lifecycle.LiveData<List<app.model2.Folder>?>

    private val _playbackState = MutableLiveData<Any?>()
    val playbackState = _playbackState

    suspend fun enqueueSongs(songs: List<Song>?) {
        val songList: List<Song>
        val instance = PlaylistManager.getInstance()
        if (songs != null && songs.isNotEmpty()) {
            // A non-empty queue is extended and keeps the current song playing; an empty one
            // starts playback from the first new song instead.
            if (instance.playingList.isNotEmpty()) {
                instance.playingList.addAll(songs)
                val activeSong = PlayerHolder.songLiveData.value
                // A deleted active song leaves nothing current, not the first queued song.
                instance.setPlayingList(instance.playingList, activeSong, firstIfAbsent = false)
            } else {
                PlayerHolder.play(songs, songs[0])
            }
        }
        // The current playing list is stored under playlist id 5
        playlistSongDao.refreshCrossRefs(5L)
        songList = PlaylistManager.getInstance().playingList
        playListHelper.insertCrossRefs(5L, songList)
    }

    suspend fun insertSongsAfterCurrent(songs: List<Song>?) {
        val songList: List<Song>
        val instance = PlaylistManager.getInstance()
        if (songs != null && !songs.isEmpty()) {
            if (instance.playingList.isNotEmpty()) {
                val queue = instance.playingList
                val activeSong = PlayerHolder.songLiveData
                // If the active song is not in the queue, indexOf returns -1, so the songs go in
                // at position 0, ahead of everything.
                instance.playingList.addAll(queue.indexOf(activeSong.value) + 1, songs)
                val library = activeSong.value
                instance.setPlayingList(instance.playingList, library, firstIfAbsent = false)
            } else {
                PlayerHolder.play(songs, songs[0])
            }
        }
        playlistSongDao.refreshCrossRefs(5L)
        songList = PlaylistManager.getInstance().playingList
        playListHelper.insertCrossRefs(5L, songList)
    }

    suspend fun playSongs(songs: List<Song>) {
        val songList: List<Song>
        // An empty list returns before anything is stored, unlike enqueueSongs, which still
        // rewrites playlist 5.
        if (songs.isEmpty()) {
            return
        }
        PlaylistManager.getInstance().setPlayingList(songs, songs[0])
        playlistSongDao.refreshCrossRefs(5L)
        songList = PlaylistManager.getInstance().playingList
        playListHelper.insertCrossRefs(5L, songList)
    }

    suspend fun refreshPlaylistSongs(playlistId: Long) {
        playlistSongDao.deletePlaylist(playlistId)
        playlistSongDao.refreshCrossRefs(playlistId)
    }

    suspend fun removeSongFromQueue(song: Song) {
        // The song is removed from every stored playlist, not only from the playing list.
        playlistSongDao.deleteSongFromPlaylists(song.songId)
        val instance = PlaylistManager.getInstance()
        // Deletes of several songs run at once: one edit at a time, so that none is lost.
        synchronized(instance) {
            // Copies are edited and then assigned back, so the manager's lists are replaced whole
            // rather than changed in place.
            val playlist = java.util.ArrayList(instance.playlist)
            val queue = java.util.ArrayList(instance.queue)
            val playingList = java.util.ArrayList(instance.playingList)
            // A row is this song by its id: the queue's copies may differ in other fields (the played
            // mark the queue sheet sets) from the library's.
            val same = { it: Song -> it.songId == song.songId }
            // The current index stays on the playing song, lowered for each removed row before it;
            // nothing is current once the playing song itself goes.
            val index = instance.currentIndex
            val current = if (queue.getOrNull(index)?.let(same) == true) -1 else index - queue.take(index.coerceAtLeast(0)).count(same)
            // Every row of the song goes, so a song queued twice leaves each list.
            playlist.removeAll(same)
            queue.removeAll(same)
            playingList.removeAll(same)
            instance.playlist = playlist
            instance.queue = queue
            instance.playingList = playingList
            instance.currentIndex = current
            instance.savedIndex = current
        }
    }

    /**
     * Reads the music library again from MediaStore and publishes songs, albums, artists, folders
     * and playlists; a reload already running makes this call return at once.
     */
    fun refreshLibrary() {
        // The reload cancels [job] itself, so its own coroutine is not stored there.
        CoroutineScope(Dispatchers.Main).launch {
            ReloadEffectsTask(this@PlaybackViewModel).run()
        }
    }

    /**
     * The artist with exactly this name, with its songs, from the last library load, or null.
     */
    suspend fun getArtistSongs(artistName: String): Artist? = FindEffectByIdTask(this, artistName).run()

    fun launchPlaylistSync() {
        // Setting LiveData.value must happen on the main thread, hence the Main dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            _playingList.value = PlaylistManager.getInstance().playingList
        }
    }

    suspend fun savePlayingList(playlistName: Long): Any? {
        // Returns null, saving nothing, until launchPlaylistSync has posted a list.
        val list = _playingList.value ?: return null
        return playListHelper.addSongsToPlaylist(playlistName, list)
    }

    suspend fun replacePlayingList(queue: List<Song>) {
        // The refresh and insert suspend, so they work on a snapshot that later edits to the
        // caller's list cannot change.
        val copiedQueue = ArrayList(queue)
        playlistSongDao.refreshCrossRefs(5L)
        playListHelper.insertCrossRefs(5L, copiedQueue)
    }

    suspend fun updatePlaylistOrder(playlistId: Long, order: List<Song>) {
        val copiedOrder = ArrayList(order)
        playlistSongDao.refreshCrossRefs(playlistId)
        playListHelper.insertCrossRefs(playlistId, copiedOrder)
    }
}
