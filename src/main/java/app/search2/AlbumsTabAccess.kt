package app.search2

import androidx.lifecycle.LiveData
import app.model2.Album
import app.model2.Song
import app.search3.SearchViewModel
import app.ui.base.BaseDetailFragment
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity

/*
 * The search tabs' calls on the shared search view model and the player, under the names they use.
 */

/** The song results of the current query (this tab, the second of search, lists songs). */
internal val SearchViewModel.resultsAllTab: LiveData<ArrayList<Song>>
    get() = songsLiveData

/** Shows [items] (the tab's results) in the list, with the native ad items, or the no-result view. */
internal fun BaseSearchFragment<*>.updateResults(items: List<*>?) = submitItems(items)

/** [song] joins the songs a query is matched against (once); the song results are posted again. */
internal fun SearchViewModel.addSong(song: Song) {
    if (songs.none { it.songId == song.songId }) songs.add(song)
    songsLiveData.postValue(ArrayList(songs))
}

/** [song] replaces the song with its id among the searched songs; the song results are posted again. */
internal fun SearchViewModel.updateSong(song: Song) {
    val index = songs.indexOfFirst { it.songId == song.songId }
    if (index >= 0) songs[index] = song
    songsLiveData.postValue(ArrayList(songs))
}

/** The main screen, as the search tabs call it for deleting a song. */
internal val BaseDetailFragment<*>.mainViewModel: MainActivity
    get() = requireActivity() as MainActivity

/** Deletes [song] from the device (the option "delete"; MainActivity.deleteSong asks the system). */
internal fun MainActivity.removeFromPlaylist(song: Song) = deleteSong(song)

/** Redraws the row of [playlist] (its cover changed); nothing when it is not listed. */
internal fun adapter.PlaylistAdapter2.onPlaylistChanged(playlist: app.database.Playlist) {
    val index = items.indexOfFirst { it is app.database.PlaylistEntry && it.playlist.id == playlist.id }
    if (index >= 0) notifyItemChanged(index)
}
