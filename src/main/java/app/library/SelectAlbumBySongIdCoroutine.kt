/*
 * Picks the first album in the playback view model's currentSong whose first song has an albumId
 * equal to songId, posts it as selected, then posts its songs after filterSongs.
 */
package app.library

import androidx.lifecycle.viewModelScope
import app.model2.Album
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectAlbumBySongIdCoroutine(
    private val viewModel: AlbumDetailViewModel,
    private val songId: Long
) {
    suspend operator fun invoke() {
        val passedList = viewModel.songRepository.currentSong.value?.toList() ?: return
        var passedAlbum: Album? = null
        for (entry in passedList) {
            // Albums with no songs are skipped.
            if (entry.songs.size > 0 && entry.songs.isNotEmpty() && entry.songs[0].albumId == songId) {
                passedAlbum = entry
                break
            }
        }

        // No match posts nothing; the song step is launched on its own, so invoke returns before
        // those songs are posted.
        passedAlbum?.let { passed ->
            viewModel.selectedAlbumLiveData.postValue(passed)
            viewModel.viewModelScope.launch {
                val result = withContext(Dispatchers.IO) {
                    filterSongs(passed.songs, viewModel)
                }
                viewModel.filteredSongsLiveData.postValue(result)
            }
        }
    }
}
