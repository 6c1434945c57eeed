/*
 * Runs filterAlbums on the given albums on the IO dispatcher, then posts the result and all its
 * albums' songs to the view model.
 */
package app.library

import app.model2.Album
import app.model2.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlbumListSaver(
    private val albums: List<Album>,
    private val viewModel: AlbumDetailViewModel
) {
    suspend operator fun invoke() {
        val passedAlbums = withContext(Dispatchers.IO) {
            filterAlbums(albums, viewModel)
        }
        viewModel.albumsLiveData.postValue(passedAlbums)
        val songs = mutableListOf<Song>()
        // Two passed albums with 3 and 2 songs give a list of 5 songs, in album order.
        passedAlbums.forEach { album ->
            songs.addAll(album.songs)
        }
        viewModel.songsLiveData.postValue(songs)
    }
}
