/*
 * Copies the view model's playlists, songs, albums, artists and folders whose name equals the
 * query, ignoring case, into the caller's lists, then posts each list to its LiveData. Matching is
 * on the whole name, so "rock" finds "Rock" but not "Rock Ballads". Then it launches SortCoroutine
 * with the current sortOption and posts the query last.
 */
package app.search3

import androidx.lifecycle.viewModelScope
import app.database.PlaylistEntry
import app.model2.Album
import app.model2.Artist
import app.model2.Folder
import app.model2.Song
import kotlinx.coroutines.launch

internal suspend fun SearchViewModel.filterSearchData(
  query: String,
  playlistEntries: ArrayList<PlaylistEntry>,
  songs: ArrayList<Song>,
  albums: ArrayList<Album>,
  artists: ArrayList<Artist>,
  genres: ArrayList<Folder>,
) {
  this.playlists.forEach {
    if (it.playlist.name.equals(
        query,
        ignoreCase = true
      )
    )
      playlistEntries.add(it)
  }
  this.songs.forEach {
    if (it.name.equals(
        query,
        ignoreCase = true
      )
    )
      songs.add(it)
  }
  this.albums.forEach {
    if (it.name.equals(
        query,
        ignoreCase = true
      )
    )
      albums.add(it)
  }
  this.artists.forEach {
    if (it.name.equals(
        query,
        ignoreCase = true
      )
    )
      artists.add(it)
  }
  this.folders.forEach {
    if (it.name.equals(
        query,
        ignoreCase = true
      )
    )
      genres.add(it)
  }
  // postValue, not setValue, because observeSearch runs this on Dispatchers.IO, off the main
  // thread.
  artistsLiveData.postValue(artists)
  albumsLiveData.postValue(albums)
  playlistsLiveData.postValue(playlistEntries)
  songsLiveData.postValue(songs)
  foldersLiveData.postValue(genres)
  val latestSortType = sortOption
  sortOption = latestSortType

  viewModelScope.launch {
    SortCoroutine(latestSortType, this@filterSearchData).run()
  }

  searchQueryLiveData.postValue(query)
}
