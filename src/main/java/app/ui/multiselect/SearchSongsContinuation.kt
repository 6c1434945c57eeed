/*
 * Filters the view model's current songs by a query and sets the result as its song list on the
 * main thread.
 */
package app.ui.multiselect

import app.model2.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun searchSongs(context: SongSelectViewModel, string: String) {
    val filteredSongs: ArrayList<Song> = ArrayList<Song>()
        context.songs.value?.let {
            for (song in it) {
                // Only an exact, case-insensitive name match is kept: "rain" keeps "Rain" but not
                // "Rain Song".
                if (song.name.equals(string, true)) {
                    filteredSongs.add(song)
                }
            }
        }
        withContext(Dispatchers.Main){
            context.setSearch(filteredSongs)
        }
}
