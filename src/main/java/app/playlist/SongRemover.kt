/*
 * Puts into songsLiveData the songs of removed that the view model's playlist does not hold,
 * looking the playlist up with savePlayingList by its id.
 */
package app.playlist

import app.database.PlaylistEntry

import app.model2.Song

class SongRemover(private val viewModel: AddSongViewModel, private val removed: List<Song>){
    suspend fun run() {
        val listSong = ArrayList<Song>()
        listSong.addAll(removed)
        val playlist = viewModel.playlist
        (viewModel.songRepository.savePlayingList(playlist.id) as PlaylistEntry?)?.songs?.let { songs ->
            songs.forEach { song ->
                try {
                    // remove drops only the first song equal to this one, so removed [a, b, c]
                    // against a playlist holding b leaves [a, c].
                    listSong.remove(song)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The value is set directly, so run must be called on the main thread.
        viewModel.songsLiveData.value = listSong
    }
}
