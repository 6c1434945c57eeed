package app.ui.multiselect

import app.model2.Song

/** The multi-select screen was left by the system back while opened for [song]: the song is no longer selected. */
data class UnSelectSongEvent(val song: Song)

/** Songs were added to a playlist from the multi-select screen (the playlist screens reload). */
data class AddToPlayListEvent(val songs: List<Song>)

/**
 * Asks the screen that opened the multi-select screen to close it; [isAllowExecuteAction] tells
 * whether the selection's pending action may still run.
 */
object CloseMultiSongSelectedEvent {
    @JvmField
    var isAllowExecuteAction: Boolean = true

    /** The event posted on the default EventBus. */
    @JvmField
    val EVENT_CLOSE_MULTI_SONG_SELECTED = CloseMultiSongSelectedEvent
}

/** Settings of the multi-select screen. */
object AppConstants {
    /** Whether songs shorter than [FILTER_SONG_DURATION_VALUE] ms are left out of the list. */
    @JvmField
    var FILTER_SONG_DURATION: Boolean = false

    /** Shortest song (ms) listed while [FILTER_SONG_DURATION] is on. */
    @JvmField
    var FILTER_SONG_DURATION_VALUE: Int = 30_000

    /** True while a multi-select screen was opened over another one, which then has to close it. */
    @JvmField
    var IS_MULTI_SONG_SELECTED: Boolean = false
}

/** The search field of the multi-select screen (an AppCompat SearchView) and its query listener. */
object MaterialSearchView {
    interface OnQueryTextListener : androidx.appcompat.widget.SearchView.OnQueryTextListener
}
