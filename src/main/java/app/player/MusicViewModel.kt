package app.player

import android.app.Application
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.database.Playlist
import app.database.PlaylistEntry
import app.flow.ItemComparator
import app.media.SongScanner
import app.model2.Song
import playlist.PlaylistManager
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

    /** The songs a screen shows, which an add-to-playlist sheet opened next adds (it reads [favoriteSongs]). */
    fun setFavoriteSongs(songs: ArrayList<Song>) {
        favoriteSongs.value = songs
    }

    /** The songs an add-to-playlist sheet opened next adds (it reads [favoriteSongs]). */
    fun setRecentSongs(songs: List<Song>) {
        recentSongs.value = ArrayList(songs)
        favoriteSongs.value = ArrayList(songs)
    }

    /** Loads playlist playlistId with its songs and shows it in playlistSongsView. */
    suspend fun loadPlaylist(playlistId: Long): Any? {
        val playlist = playlistSongDatabase.playlistSongDao().getAllPlaylists()
            .firstOrNull { it.playlist.playlistId == playlistId }
        playlistSongsView.postValue(playlist)
        return playlist
    }

    /** Takes song songId out of playlist playlistId (the playlist screen's "remove"). */
    fun loadPlaylist(playlistId: Long, songId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            playlistSongDatabase.playlistSongDao().deleteCrossRef(playlistId, songId)
        }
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

    /* ── The main tab host ──────────────────────────────────────────────────────────────── */

    /** The page (fragment) the main tab host shows now. */
    val currentSong = MutableLiveData<Any?>()

    /** The device's songs, as the main tab host reads them (the same list as [songs]). */
    val songList: LiveData<List<Song>>
        get() = songs

    /** Whether the audio permission is granted; set by the screen that asked for it. */
    val permissionGranted = MutableLiveData<Boolean>()

    /** [permissionGranted] as the tab host observes it: true loads the songs, false the queue. */
    val permissionState: LiveData<Boolean>
        get() = permissionGranted

    /**
     * Loads the device's songs into [songs] (off the main thread). A String [filter] keeps only
     * the songs whose name or title contains it (ignoring case); null keeps them all.
     */
    fun getListSongs(filter: Any?) {
        isScanning.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            val all: List<Song> = try {
                SongScanner(songRepository.localSongProvider).scan()
            } finally {
                isScanning.postValue(false)
            }
            val query = (filter as? String)?.trim().orEmpty()
            val shown = if (query.isEmpty()) all else all.filter {
                it.name.contains(query, true) || it.title?.contains(query, true) == true
            }
            songs.postValue(shown)
        }
    }

    /** Shows the current play queue in [songs] (without the permission the library is not read). */
    fun getCurrentQueue() {
        songs.value = ArrayList(PlaylistManager.getInstance().playingList)
    }

    /* ── Playlists ──────────────────────────────────────────────────────────────────────── */

    /** Reloads the device's songs into [songs]. */
    fun refreshSongs() = getListSongs(null)

    /** The user's playlists in home order: pinned first (newest pin first), then newest created first. */
    fun sortMyPlayList(list: List<PlaylistEntry>): List<PlaylistEntry> =
        list.sortedWith(ItemComparator(18).thenComparing(ItemComparator(19)))

    /** The native ad shown in the create-playlist dialog. */
    val playlistsChanged: MutableLiveData<com.google.android.gms.ads.nativead.NativeAd?>
        get() = nativeAdState

    /** The native ad shown in the create-playlist page. */
    val playlistLiveData: MutableLiveData<com.google.android.gms.ads.nativead.NativeAd?>
        get() = nativeAdState

    /** The playlist just renamed (posted by the rename screen). */
    val errorMessage = MutableLiveData<Playlist?>()

    /**
     * Stores the new order of a playlist's songs after a drag. The detail shows them newest added
     * first, the playlist keeps them oldest first, so the shown order is stored reversed.
     */
    fun updateSongOrder(songs: List<Song>, playlistId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            songRepository.updatePlaylistOrder(playlistId, songs.reversed())
        }
    }

    /* ── The main screen (MainActivity) ─────────────────────────────────────────────────── */

    /** The native ad of the main screen. */
    val nativeAd: MutableLiveData<com.google.android.gms.ads.nativead.NativeAd?>
        get() = nativeAdState

    /** Whether the device is online (the main screen posts true when the network comes back). */
    val isNetworkConnected = MutableLiveData<Boolean>()

    /** The songs an action from the player's option sheet works on (e.g. add to playlist). */
    val selectedSongs = MutableLiveData<List<Song>>()

    fun setSelectedSongs(songs: List<Song>) {
        selectedSongs.value = songs
    }

    /** Plays the audio file another app opened with this one (see LoadUriCoroutine). */
    fun playFromUri(uri: android.net.Uri) {
        viewModelScope.launch(Dispatchers.IO, block = LoadUriCoroutine(this, uri, null))
    }

    /** A deleted song: out of the queue and the list shown, and out of every playlist; the library is read again, so no tab's list keeps it. */
    fun removeSong(song: Song) {
        deleteSong(song)
        songRepository.refreshLibrary()
        viewModelScope.launch(Dispatchers.IO) {
            playlistSongDatabase.playlistSongDao().deleteSongFromPlaylists(song.songId)
        }
    }

    /** Keeps the song's favourite mark in the favourites playlist (id 1). */
    fun updateFavorite(song: Song) {
        viewModelScope.launch(Dispatchers.IO) {
            val dao = playlistSongDatabase.playlistSongDao()
            if (song.isFavorite) {
                dao.insertAll(app.database.PlaylistSongCrossRef(FAVORITES_ID, song.songId))
            } else {
                dao.deleteCrossRef(FAVORITES_ID, song.songId)
            }
        }
    }

    /** Puts the song at the top of the recently played playlist (id 2); null does nothing. */
    fun addRecentSong(song: Song?) {
        song ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val dao = playlistSongDatabase.playlistSongDao()
            dao.deleteCrossRef(RECENT_ID, song.songId)
            dao.insertAll(app.database.PlaylistSongCrossRef(RECENT_ID, song.songId))
        }
    }

    /** Plays [songs] from the first one; the list becomes the queue (the player panel, with no song loaded yet). */
    fun playSongs(songs: List<Song>) {
        val first = songs.firstOrNull() ?: return
        playSong(songs, first)
    }

    /** How far the player panel is pulled up (0 collapsed .. 1 expanded); the panel's top bar fades with it. */
    val slideOffset = MutableLiveData<Float>()

    /** [slideOffset] under the name the panel's sheet callback posts it with. */
    val shuffleState: MutableLiveData<Float>
        get() = slideOffset

    /** Empties the play queue, here and in the stored queue (playlist 5) - the queue sheet's "clear". */
    fun resetSongCache() {
        PlaylistManager.getInstance().setPlayingList(emptyList(), null)
        viewModelScope.launch(Dispatchers.IO) {
            songRepository.replacePlayingList(emptyList())
        }
    }

    /* ── The library screens (albums, artists, folders, songs, search) ────────────────────── */

    /** The list screen's songs, as the songs tab observes them (the same list as [songs]). */
    val songsLiveData: MutableLiveData<List<Song>>
        get() = songs

    /** Whether a song is playing now; the song rows redraw their playing mark when it changes. */
    val playingLiveData: LiveData<Boolean>
        get() = PlayerHolder.liveMusicIsPlaying

    /** The album list of the last library load (the albums tab observes it). */
    val refreshEvent: LiveData<List<app.model2.Album>?>
        get() = songRepository.albumsLiveData

    /** The artist list of the last library load (the artists tab observes it). */
    val playState: LiveData<Any?>
        get() = songRepository.artistsLiveData

    /** [permissionGranted] as the albums tab observes it: true shows the list, false the permission panel. */
    val playingSong: LiveData<Boolean>
        get() = permissionGranted

    /** [permissionGranted] as the artists tab observes it. */
    val queueState: LiveData<Boolean>
        get() = permissionGranted

    /** Plays [songs] from the first one; the list becomes the queue. */
    fun play(songs: List<Song>) = playSongs(songs)

    /** [play] under the name the folder screen uses (entries that are not songs, e.g. ads, are skipped). */
    fun playAll(items: List<Any?>) = playSongs(items.filterIsInstance<Song>())

    /** Plays [songs] from [song]; the list becomes the queue. */
    fun playFrom(songs: List<Song>, song: Song) = playSong(songs, song)

    /** [playFrom] under the name the songs tab uses. */
    fun playFromList(songs: List<Song>, song: Song) = playSong(songs, song)

    /** [playFrom] under the name the album screen uses when a row is tapped. */
    fun playlistAdd(songs: List<Song>, song: Song) = playSong(songs, song)

    /** [playFrom] under the name the folder screen uses. */
    fun moveSong(songs: List<Song>, song: Song) = playSong(songs, song)

    /** Puts [songs] right after the current song. */
    fun playNext(songs: List<Song>) = insertSongsNext(songs)

    /** [playNext] under the names the folder and album screens use. */
    fun playNextSongs(songs: List<Song>) = insertSongsNext(songs)

    fun playlistRemove(songs: List<Song>) = insertSongsNext(songs)

    /** Adds [songs] at the end of the queue (or plays them when the queue is empty). */
    fun addToQueue(songs: List<Song>) = addSongs(songs)

    fun enqueue(songs: List<Song>) = addSongs(songs)

    /** [playNext] under the name the playlist and search screens' "play next" (id 1) calls. */
    fun enqueueSongs(songs: List<Song>) = insertSongsNext(songs)

    /** Adds one song at the end of the queue (the album screen's "play all" adds them one by one). */
    fun addSongToQueue(song: Song) = addSongs(listOf(song))

    /** The songs the add-to-playlist sheet adds (it reads [favoriteSongs]). */
    fun addToPlaylist(songs: List<Song>) {
        favoriteSongs.value = ArrayList(songs)
    }

    /**
     * Makes [songs] the queue without starting it; the song playing now stays current when it is
     * in the list (the screen then opens the player on the tapped song).
     */
    fun setQueue(songs: List<Song>) {
        PlaylistManager.getInstance().setPlayingList(songs, PlayerHolder.currentSong.value)
        viewModelScope.launch(Dispatchers.IO) {
            songRepository.replacePlayingList(songs)
        }
    }

    /** [setQueue] under the names the songs tab and the album screen use. */
    fun setPlaylist(songs: List<Song>) = setQueue(songs)

    fun replacePlaylist(songs: List<Song>) = setQueue(songs)

    /**
     * Takes [songs] back out of the play queue (the undo of "add to queue"): the last copy of each,
     * the one just added, goes; the song playing now stays. With [keepPlaying] false (the queue
     * sheet's Remove) the first copy goes, the row the sheet drops, even while it plays. Stored
     * playlists keep them.
     */
    fun removeFromQueue(songs: List<Song>, keepPlaying: Boolean = true) {
        fun List<Song>.copyOf(song: Song) = if (keepPlaying) lastIndexOf(song) else indexOf(song)
        val manager = PlaylistManager.getInstance()
        val queue: List<Song>
        synchronized(manager) {
            val current = manager.currentSong()
            var index = manager.currentIndex
            val list = ArrayList(manager.queue)
            for (song in songs) {
                val at = list.copyOf(song)
                if (at < 0 || at == index && keepPlaying) continue
                list.removeAt(at)
                if (at < index) index--
            }
            val played = ArrayList(manager.playlist)
            songs.forEach { song -> played.copyOf(song).takeIf { it >= 0 }?.let { played.removeAt(it) } }
            manager.playlist = played
            manager.playingList = list
            manager.queue = list
            manager.currentIndex = if (current == null) -1 else index
            manager.savedIndex = manager.currentIndex
            queue = ArrayList(list)
        }
        viewModelScope.launch(Dispatchers.IO) {
            songRepository.replacePlayingList(queue)
        }
    }

    fun removeFromQueue(song: Song) = removeFromQueue(listOf(song))

    fun removeToQueue(songs: List<Song>) = removeFromQueue(songs)

    /** The queue sheet's Remove: the song goes even while it plays (the sheet then moves playback on). */
    fun removeSongs(songs: List<Song>) = removeFromQueue(songs, keepPlaying = false)

    /** Stores songs as the play queue (playlist 5) as they stand, e.g. after the queue sheet reordered them. */
    fun saveQueue(songs: List<Song>) {
        val copy = ArrayList(songs)
        viewModelScope.launch(Dispatchers.IO) {
            songRepository.replacePlayingList(copy)
        }
    }

    /* ── The folders tab (app.ui11.FoldersFragment) ────────────────────────────────────────── */

    /** Whether the device's songs are being read now (the folders tab disables its scan button meanwhile). */
    val isScanning = MutableLiveData<Boolean>(false)

    /** The device's folders with their songs, of the last library load. */
    val folderList: LiveData<List<app.model2.Folder>?>
        get() = songRepository.songsOfFolders

    /** Adds songs at the end of the queue. */
    fun addQueue(songs: List<Song>) = addSongs(songs)

    /** The songs an add-to-playlist sheet opened next adds (the same list as [favoriteSongs]). */
    var currentSongs: List<Song>
        get() = favoriteSongs.value.orEmpty()
        set(value) {
            favoriteSongs.value = ArrayList(value)
        }

    /* ── The player sheet (app.player: MainActivityCallback, MainBottomSheetCallback) ─────── */

    /** The player sheet's state (BottomSheetBehavior.STATE_*). */
    val bottomSheetState: MutableLiveData<Int>
        get() = PlayerSheetState.state

    /** The device's songs (the same list as [songs]). */
    val allSongs: LiveData<List<Song>>
        get() = songs

    /** Reloads the device's songs when the main screen finds none. */
    inner class SongLoader {
        fun reload() = refreshSongs()
    }

    val songLoader = SongLoader()

    /**
     * The stored queue (playlist 5) came back at launch: with nothing queued yet, its songs become
     * the queue again with the first one current (not playing), and the mini player shows it.
     */
    fun selectItem(entry: PlaylistEntry) {
        val manager = PlaylistManager.getInstance()
        if (manager.playingList.isNotEmpty() || entry.songs.isEmpty()) return
        manager.setPlayingList(entry.songs, entry.songs.first())
        if (PlayerHolder.currentSong.value == null) {
            PlayerHolder.currentSong.value = entry.songs.first()
        }
    }

    private companion object {
        const val FAVORITES_ID = 1L
        const val RECENT_ID = 2L
    }
}
