/*
 * Fills the caller's filteredList with the shown playlist entries whose name equals the query,
 * ignoring case, and publishes that list to searchResults.
 */
package app.playlist

import android.os.Build
import androidx.annotation.RequiresApi
import app.database.PlaylistEntry
import kotlinx.coroutines.DelicateCoroutinesApi

@RequiresApi(Build.VERSION_CODES.N)
@DelicateCoroutinesApi
suspend fun AddSongViewModel.searchSongsByName(query: String, filteredList: ArrayList<PlaylistEntry?>) {
    val currentPlaylistEntries = playlistEntries.value

    // This is an exact match, not a substring search: "rock" matches "Rock" but not "Rock Hits".
    // filteredList is not cleared first, so anything already in it is kept.
    currentPlaylistEntries?.forEach { entry ->
        if (entry.playlist.name!!.equals(query, ignoreCase = true)) {
            filteredList.add(entry)
        }
    }
    // The same list instance is published, even when nothing matched or playlistEntries was null.
    searchResults.value = filteredList
}
