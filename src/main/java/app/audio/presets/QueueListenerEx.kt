package app.audio.presets

import app.model2.Song
import app.songlist.SongQueueAdapter
import app.sort.dialog.ExportFragment

/** The queue sheet that owns this adapter and hears its row clicks. */
val SongQueueAdapter.listener: ExportFragment
    get() = onSongQueueListener

/** The queued songs the adapter shows, in queue order. */
val SongQueueAdapter.songs: List<Song>
    get() = items.filterIsInstance<Song>()

/**
 * After a queue row started playing: marks the now-playing row and the played ones again and
 * redraws the list (the same pass the sheet runs when the current song changes).
 */
fun ExportFragment.refreshQueue() = scheduleScrollToPlaying()
