package app.support

import androidx.appcompat.widget.SearchView
import app.addsong.AddOneSongToPlaylistFragment
import app.database.PlaylistEntry

/**
 * A holder whose behaviour depends on [kind]; [value] is the object it works on.
 *
 * Kind 5: the playlist search box of the add-to-playlist screen (value: the
 * AddOneSongToPlaylistFragment). Any kind: a plain holder of one value (the activity's saved
 * view model extras), empty while the value is null.
 */
class TaggedHolder(
    // Selects which behaviour the kind-dependent members use.
    @JvmField val kind: Int,
    @JvmField var value: Any?
) : SearchView.OnQueryTextListener {

    constructor(kind: Int) : this(kind, null)

    /**
     * Kind 5: the playlists whose name holds the text (case ignored) become the search results.
     * Null or empty text does nothing, so the previous results stay.
     */
    override fun onQueryTextChange(text: String?): Boolean {
        if (text != null && text.isNotEmpty()) {
            val viewModel = (value as AddOneSongToPlaylistFragment).viewModel
            val all = viewModel.playlistEntries.value.orEmpty()
            val found = ArrayList<PlaylistEntry?>()
            all.filterTo(found) { it.playlist.name?.contains(text, ignoreCase = true) == true }
            viewModel.searchResults.value = found
        }
        return false
    }

    override fun onQueryTextSubmit(text: String?): Boolean {
        return false
    }

    /**
     * True only when no value is held.
     */
    fun isEmpty(): Boolean {
        return value == null
    }
}
