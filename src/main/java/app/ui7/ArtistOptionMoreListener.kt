package app.ui7

import app.model2.ArtistThumb
import app.ui.base.BindingAdapter

/**
 * A search tab that lists artists and opens the artist option sheet for them
 * (ArtistSearchDetailFragment). app.search2.BaseSearchFragment shows the results and the native ad
 * through [songAdapter] and hands cover changes to [loadArtistImage].
 */
interface ArtistOptionMoreListener {
    /** Whether the result list starts with a header row. */
    val hasHeader: Boolean

    /** The adapter of the artist rows. */
    val songAdapter: BindingAdapter

    /** The cover of [artist] changed: its row is redrawn. */
    fun loadArtistImage(artist: ArtistThumb)

    /** Queues every song of the artist the option sheet was opened for. */
    fun playAllSongs()
}
