package app.search3

import app.model2.Song
import app.model2.SortOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Re-sorts the current search results by [sort] (sort keys as in [SortOption]: 101 title, 102
 * date added, 104 duration) and posts them again; the lists are sorted as copies, off the main
 * thread. Results that are not loaded yet, and keys the results do not have, are left alone.
 */
class SortCoroutine(
    private val sort: SortOption,
    private val viewModel: SearchViewModel
) {

    suspend fun run() {
        viewModel.sortOption = sort
        withContext(Dispatchers.IO) {
            viewModel.songsLiveData.value?.let { viewModel.songsLiveData.postValue(sorted(it, ::songTitle, Song::dateAdded, ::songDuration)) }
            viewModel.albumsLiveData.value?.let { albums ->
                viewModel.albumsLiveData.postValue(sorted(albums, { it.albumName }, { firstAdded(it.songs) }, { total(it.songs) }))
            }
            viewModel.artistsLiveData.value?.let { artists ->
                viewModel.artistsLiveData.postValue(sorted(artists, { it.name }, { firstAdded(it.songs) }, { total(it.songs) }))
            }
            viewModel.playlistsLiveData.value?.let { playlists ->
                viewModel.playlistsLiveData.postValue(sorted(playlists, { it.playlist.name ?: "" }, { firstAdded(it.songs) }, { total(it.songs) }))
            }
            viewModel.foldersLiveData.value?.let { folders ->
                viewModel.foldersLiveData.postValue(sorted(folders, { it.name }, { firstAdded(it.songs) }, { total(it.songs) }))
            }
        }
    }

    private fun <T> sorted(
        items: List<T>,
        title: (T) -> String,
        added: (T) -> Long,
        duration: (T) -> Long
    ): ArrayList<T> {
        val copy = ArrayList(items)
        val comparator: Comparator<T> = when (sort.sortBy) {
            101 -> compareBy { title(it).lowercase() }
            102 -> compareBy { added(it) }
            104 -> compareBy { duration(it) }
            else -> return copy
        }
        copy.sortWith(if (sort.ascending) comparator else comparator.reversed())
        return copy
    }

    private fun songTitle(song: Song): String = song.title ?: song.name

    private fun songDuration(song: Song): Long = song.duration.toLong()

    private fun firstAdded(songs: List<Song>): Long = songs.firstOrNull()?.dateAdded ?: 0L

    private fun total(songs: List<Song>): Long = songs.sumOf { it.duration.toLong() }
}
