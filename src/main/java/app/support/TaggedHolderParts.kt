package app.support

import app.playlist.AddSongViewModel
import app.database.PlaylistEntry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.chip.ChipGroup

/** Sets the value of the live data (main thread), under the short name the holder calls. */
internal fun <T> MutableLiveData<T>.j(newValue: T) {
    value = newValue
}

/** The current value of the live data. */
internal fun <T> LiveData<T>.d(): T? = value

/** The sheet's search query, which the playlist rows highlight. */
internal val AddSongViewModel.query: MutableLiveData<String>
    get() = updateResult

/** The playlists that matched the sheet's last search. */
internal val AddSongViewModel.results: MutableLiveData<ArrayList<PlaylistEntry?>>
    get() = searchResults

/** The selection mode of a chip group: [c] is true when only one chip may be checked. */
internal class ChipSelection(private val group: ChipGroup) {
    val c: Boolean
        get() = group.isSingleSelection
}

internal val ChipGroup.H: ChipSelection
    get() = ChipSelection(this)
