/*
 * Starts a search on Dispatchers.IO after cancelling the previous search job and waiting for it to
 * end. The Mutex is file-level, so it serializes calls across every SearchViewModel, and two
 * callers can't both see the same old searchJob and launch overlapping searches.
 */
package app.search3

import app.database.PlaylistEntry
import app.model2.Album
import app.model2.Artist
import app.model2.Folder
import app.model2.Song
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private val searchJobLock = Mutex()

internal suspend fun SearchViewModel.observeSearch(
  keyword: String,
  playlistEntries: ArrayList<PlaylistEntry>,
  songs: ArrayList<Song>,
  albums: ArrayList<Album>,
  artists: ArrayList<Artist>,
  genres: ArrayList<Folder>
) {
  searchJobLock.withLock {
    // Cancel the previous search job
    searchJob?.cancel()
    searchJob?.join() // Wait until it has finished before starting a new one

    searchJob = viewModelScope.launch(Dispatchers.IO) {
      filterSearchData(keyword,playlistEntries,songs,albums,artists,genres)
    }
  }
}
