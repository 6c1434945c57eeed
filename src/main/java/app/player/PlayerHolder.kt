package app.player

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.model2.Song
import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService
import media.MusicBinder
import playlist.PlaylistManager

/**
 * The screens' handle on the playback service: the bound MusicService (null while unbound), the
 * current song and the playing flag as LiveData, and the play / pause / skip commands that go to
 * the service and the shared PlaylistManager queue.
 *
 * Several names stand for the same thing because callers use them: musicService, service,
 * mService, instance and controller are the bound service; currentSong, currentSongData,
 * songLiveData, currentPlayerSong, current, liveData and playbackState are the current song.
 */
object PlayerHolder {

    @JvmField
    @Volatile
    var musicService: MusicService? = null

    /** The current song; set by the service whenever it starts a song. */
    @JvmField
    val currentSong = MutableLiveData<Song?>()

    /** Whether the service is playing. */
    @JvmField
    val liveMusicIsPlaying = MutableLiveData<Boolean>(false)

    /** True while a MusicService is bound. */
    @JvmField
    val connectionLiveData = MutableLiveData<Boolean>(false)

    val service: MusicService? get() = musicService
    val mService: MusicService? get() = musicService
    val instance: MusicService? get() = musicService
    val controller: MusicService? get() = musicService

    val currentSongData: MutableLiveData<Song?> get() = currentSong
    val songLiveData: MutableLiveData<Song?> get() = currentSong
    val currentPlayerSong: MutableLiveData<Song?> get() = currentSong
    val current: MutableLiveData<Song?> get() = currentSong
    val liveData: MutableLiveData<Song?> get() = currentSong
    val playbackState: MutableLiveData<Song?> get() = currentSong

    /** The player: [currentSong] is the song it is on, which stays so after the song left the queue, until it moves on. */
    val playback: PlayerHolder get() = this

    fun currentSong(): Song? = currentSong.value

    /** A song asked to play while no service was bound; it plays once the service connects. */
    private var waitingSong: Song? = null

    private val connection = object : ServiceConnection {
        var client: ServiceConnection? = null

        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            val bound = (binder as? MusicBinder)?.service
            synchronized(PlayerHolder::class.java) {
                musicService = bound
            }
            setValue(connectionLiveData, bound != null)
            if (bound != null) {
                setValue(liveMusicIsPlaying, bound.isPlaying())
                PlaylistManager.currentSong()?.let { setValue(currentSong, it) }
                waitingSong?.let { bound.playSong(it, true) }
                waitingSong = null
            }
            client?.onServiceConnected(name, binder)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            synchronized(PlayerHolder::class.java) {
                musicService = null
            }
            setValue(connectionLiveData, false)
            setValue(liveMusicIsPlaying, false)
            client?.onServiceDisconnected(name)
        }
    }

    /**
     * Starts the service and binds to it; callback hears of the connection after musicService is
     * set.
     */
    @JvmStatic
    fun bindToService(context: Context, callback: ServiceConnection?): Boolean {
        val appContext = context.applicationContext
        val intent = Intent(appContext, MusicService::class.java)
        try {
            appContext.startService(intent)
        } catch (e: IllegalStateException) {
            // not allowed from the background: binding alone still creates the service
        }
        connection.client = callback
        return appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    @JvmStatic
    fun unbindFromService(context: Context) {
        try {
            context.applicationContext.unbindService(connection)
        } catch (e: IllegalArgumentException) {
            // was not bound
        }
        connection.client = null
        synchronized(PlayerHolder::class.java) {
            musicService = null
        }
        setValue(connectionLiveData, false)
    }

    @JvmStatic
    fun getBinder(): MusicBinder? = musicService?.binder

    @JvmStatic
    fun isPlaying(): Boolean = musicService?.isPlaying() == true

    @JvmStatic
    fun togglePlayPause() {
        val service = musicService ?: return
        if (service.isPlaying()) {
            service.pause()
        } else {
            service.resume()
        }
    }

    @JvmStatic
    fun playNext() {
        val service = musicService ?: return
        PlaylistManager.getInstance().nextSong()?.let { service.playSong(it, true) }
    }

    @JvmStatic
    fun playPrevious() {
        val service = musicService ?: return
        PlaylistManager.getInstance().previousSong()?.let { service.playSong(it, true) }
    }

    /** Makes songs the queue and plays song from it. */
    @JvmStatic
    fun playQueue(songs: List<Song>, song: Song?) {
        PlaylistManager.getInstance().setPlayingList(songs, song)
        val first = PlaylistManager.currentSong() ?: return
        setValue(currentSong, first)
        val service = musicService
        if (service == null) waitingSong = first else service.playSong(first, true)
    }

    @JvmStatic
    fun play(songs: List<Song>, song: Song?) = playQueue(songs, song)

    /**
     * Puts song right after the current song of songs (the queue), so that it plays next; with an
     * empty queue it plays at once.
     */
    @JvmStatic
    fun enqueue(songs: MutableList<Song>, song: Song) {
        val manager = PlaylistManager.getInstance()
        if (songs.isEmpty()) {
            playQueue(listOf(song), song)
            return
        }
        synchronized(manager) {
            val current = manager.currentSong()
            songs.remove(song)
            val at = songs.indexOf(current)
            songs.add(if (at < 0) songs.size else at + 1, song)
            if (songs !== manager.queue) {
                manager.queue.remove(song)
                val qAt = manager.queue.indexOf(current)
                manager.queue.add(if (qAt < 0) manager.queue.size else qAt + 1, song)
            }
            manager.currentIndex = manager.queue.indexOf(current)
        }
    }

    /**
     * Stops playback (its progress ticks and notification end) and clears the current song: an
     * empty song (id 0), which the player screens show as no song loaded (the visualizer takes no
     * null song) and which Play (MusicService.resume) does not resume; the queue has no current
     * song either, and the widget, which shows the queue's, is redrawn with none.
     */
    @JvmStatic
    fun stopMusic() {
        PlaylistManager.getInstance().currentIndex = -1
        musicService?.quit()
        musicService?.let { it.appWidget.update(it) }
        setValue(currentSong, Song())
    }

    @JvmStatic
    fun clear() = stopMusic()

    /**
     * The current song was taken out of the queue: the song now at its place plays, or playback
     * stops when the queue is empty.
     */
    @JvmStatic
    fun onCurrentSongRemoved() {
        val manager = PlaylistManager.getInstance()
        val next: Song?
        synchronized(manager) {
            if (manager.queue.isEmpty()) {
                manager.currentIndex = -1
                next = null
            } else {
                if (manager.currentIndex !in manager.queue.indices) {
                    manager.currentIndex = 0
                }
                next = manager.currentSong()
            }
        }
        if (next == null) {
            stopMusic()
        } else {
            setValue(currentSong, next)
            musicService?.playSong(next, musicService?.isPlaying() == true)
        }
    }

    /** Called by MusicService when it starts a song. */
    @JvmStatic
    fun onSongChanged(song: Song?) = setValue(currentSong, song)

    /** Called by MusicService when playback starts or stops. */
    @JvmStatic
    fun onPlayStateChanged(playing: Boolean) = setValue(liveMusicIsPlaying, playing)

    private fun <T> setValue(data: MutableLiveData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.value = value
        } else {
            data.postValue(value)
        }
    }
}
