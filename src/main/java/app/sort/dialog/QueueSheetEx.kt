package app.sort.dialog

import app.model2.Song
import app.player.MusicViewModel
import app.songlist.SongQueueAdapter

/** The queued songs the queue sheet's adapter shows, in queue order. */
val SongQueueAdapter.songs: List<Song>
    get() = items.filterIsInstance<Song>()

/** The activity-wide music view model of the queue sheet, as a lazy value. */
val ExportFragment.musicViewModelLazy: Lazy<MusicViewModel>
    get() = lazyOf(viewModel)

/** After the queue changed under the sheet: the title shows the new song count. */
fun ExportFragment.refreshEmptyState() = updateToolbarForMode()
