package playlist

import android.content.Context
import app.model2.Song
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.EffectStatsTracker
import java.util.Random

/**
 * The play queue shared by the service, the player screens and the queue sheet: the list being
 * played, the index of the current song in it and the repeat mode.
 *
 * Repeat modes, as the queue sheet shows them: 0 shuffle, 1 in order (stops after the last
 * song), 2 repeat the current song, 3 repeat the whole queue. The mode is kept in preferences
 * under "prefRepeatMode".
 */
class PlaylistManager private constructor() {

    /** The list as it was handed over, before any edit of the queue. */
    var playlist: MutableList<Song> = ArrayList()

    /** The list the queue sheet shows, in play order. */
    var playingList: MutableList<Song> = ArrayList()

    /** The list that positions index into; the same list as playingList unless replaced. */
    var queue: MutableList<Song> = playingList

    val songs: MutableList<Song>
        get() = queue

    val tracks: MutableList<Song>
        get() = queue

    val playingQueue: MutableList<Song>
        get() = queue

    /** Index of the current song in queue, or -1 when nothing is selected. */
    @Volatile
    var currentIndex: Int = -1

    /** The index in play order kept while not shuffling; the queue sheet moves it with drags. */
    var savedIndex: Int = -1

    var repeatMode: Int = 1

    private val random = Random()

    var position: Int
        get() = currentIndex
        set(value) {
            currentIndex = value
        }

    /** Reads the saved repeat mode. */
    fun init(context: Context) {
        repeatMode = EffectStatsTracker.getInstance(context).preferences.getInt(PREF_REPEAT_MODE, repeatMode)
    }

    @Synchronized
    fun currentSong(): Song? = queue.getOrNull(currentIndex)

    /**
     * Makes songs the queue and song current; when song is not in the list, the first song, or
     * none when [firstIfAbsent] is false (a queue extended while no queued song plays).
     */
    @Synchronized
    fun setPlayingList(songs: List<Song>, song: Song?, firstIfAbsent: Boolean = true) {
        val list = ArrayList(songs)
        playlist = ArrayList(songs)
        playingList = list
        queue = list
        currentIndex = if (list.isEmpty()) -1 else list.indexOf(song).let { if (firstIfAbsent) it.coerceAtLeast(0) else it }
        savedIndex = currentIndex
    }

    fun setQueue(songs: List<Song>, song: Song?) = setPlayingList(songs, song)

    /** Makes song current in the given queue, which becomes the queue. */
    @Synchronized
    fun selectSong(songs: MutableList<Song>, song: Song) {
        queue = songs
        currentIndex = songs.indexOf(song)
        if (currentIndex < 0 && songs.isNotEmpty()) {
            currentIndex = 0
        }
        savedIndex = currentIndex
    }

    /** Skip forward at the user's request: always moves on, wrapping at the end. */
    @Synchronized
    fun nextSong(): Song? {
        val size = queue.size
        if (size == 0) {
            return null
        }
        currentIndex = if (repeatMode == MODE_SHUFFLE) randomOther(size) else (currentIndex + 1).mod(size)
        savedIndex = currentIndex
        return queue[currentIndex]
    }

    /** Skip back at the user's request, wrapping at the start. */
    @Synchronized
    fun previousSong(): Song? {
        val size = queue.size
        if (size == 0) {
            return null
        }
        currentIndex = if (repeatMode == MODE_SHUFFLE) randomOther(size) else (currentIndex - 1).mod(size)
        savedIndex = currentIndex
        return queue[currentIndex]
    }

    /**
     * Moves to the song that plays when the current one ends, as the repeat mode says; false
     * when the queue has ended (in order, after the last song) or is empty.
     */
    @Synchronized
    fun hasNext(): Boolean {
        val size = queue.size
        if (size == 0) {
            return false
        }
        when (repeatMode) {
            MODE_SHUFFLE -> currentIndex = randomOther(size)
            MODE_REPEAT_ONE -> if (currentIndex !in 0 until size) currentIndex = 0
            MODE_REPEAT_ALL -> currentIndex = (currentIndex + 1).mod(size)
            else -> {
                if (currentIndex + 1 >= size) {
                    return false
                }
                currentIndex++
            }
        }
        savedIndex = currentIndex
        return true
    }

    /** Steps to the next repeat mode (0 -> 1 -> 2 -> 3 -> 0) and saves it. */
    @Synchronized
    fun toggleRepeatMode(context: Context) {
        repeatMode = (repeatMode + 1) % MODE_COUNT
        EffectStatsTracker.getInstance(context).putInt(repeatMode, PREF_REPEAT_MODE)
    }

    private fun randomOther(size: Int): Int {
        if (size <= 1) {
            return 0
        }
        var next = random.nextInt(size - 1)
        if (next >= currentIndex && currentIndex >= 0) {
            next++
        }
        return next
    }

    companion object {
        const val MODE_SHUFFLE = 0
        const val MODE_ORDER = 1
        const val MODE_REPEAT_ONE = 2
        const val MODE_REPEAT_ALL = 3
        private const val MODE_COUNT = 4
        const val PREF_REPEAT_MODE = "prefRepeatMode"

        private val INSTANCE = PlaylistManager()

        @JvmStatic
        fun getInstance(): PlaylistManager = INSTANCE

        val instance: PlaylistManager
            @JvmName("instanceValue") get() = INSTANCE

        /** The current song of the shared queue. */
        fun currentSong(): Song? = INSTANCE.currentSong()
    }
}
