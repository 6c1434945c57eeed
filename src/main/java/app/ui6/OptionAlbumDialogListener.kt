package app.ui6

import app.model2.Album
import app.ui.base.BindingAdapter

/**
 * A search tab that lists albums and opens the album option sheet ([OptionAlbumDialogFragment])
 * for them (AlbumSearchDetailFragment). app.search2.BaseSearchFragment shows the results and the
 * native ad through [songAdapter] and hands cover changes to [loadAlbumArt].
 */
interface OptionAlbumDialogListener {
    /** Whether the result list starts with a header row. */
    val hasHeader: Boolean

    /** The adapter of the album rows. */
    val songAdapter: BindingAdapter

    /** The cover of [audioAlbum] changed: its row is redrawn. */
    fun loadAlbumArt(audioAlbum: Album)

    /** Queues every song of the album the option sheet was opened for. */
    fun playAllSongs()
}
