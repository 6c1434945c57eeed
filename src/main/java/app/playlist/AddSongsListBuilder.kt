/*
 * Builds the list of playlists a set of songs can still be added to. It copies the helper's
 * current playlist entries, drops unselected smart playlists and playlists that already hold every
 * given song, and splits the rest into favorite and other groups. Each group is sorted with
 * ItemComparator, and the favorites followed by the others are published to playlistEntries.
 * favoriteEntries and otherEntries are replaced on each call, so they only ever hold this run's
 * split.
 */
package app.playlist

import android.util.Log
import app.database.PlaylistEntry
import app.flow.ItemComparator
import app.model2.Song
import kotlinx.coroutines.DelicateCoroutinesApi

@DelicateCoroutinesApi
fun AddSongViewModel.buildAddSongsList(songList: List<Song?>?) {
    favoriteEntries = ArrayList<PlaylistEntry?>()
    otherEntries = ArrayList<PlaylistEntry?>()

    // Two copies of the same value are made: result is iterated while newListPlay is edited, so
    // removing items never changes the list being looped over or the observed value.
    val result: MutableList<PlaylistEntry?>? =
        (playListHelper.playbackState.value as List<PlaylistEntry?>?)?.let { it1 -> ArrayList<PlaylistEntry?>(it1) }


    val newListPlay: MutableList<PlaylistEntry?>? = result?.let {
        ArrayList<PlaylistEntry?>(
            it
        )
    }

    Log.d("getAllPlaylistAddSongs", "getAllPlaylistAddSongs: $result")
    // A null or empty state skips filtering, and the grouping step below then finds nothing to
    // add.
    if (result != null && !result.isEmpty()) {
        for (item in result) {
            if (item!!.playlist.isSmart == true && item.playlist.isSelected == false) newListPlay?.remove(
                item
            )

            // containsAll keeps a playlist that lacks even one song: given [A, B], a playlist with
            // [A] stays and one with [A, B, C] is removed. An empty songList is contained in every
            // playlist, so every entry is removed.
            if (item.songs.containsAll(songList as Collection<Song?>)) {
                newListPlay?.remove(item)
            }
        }
    }

    if (newListPlay != null && !newListPlay.isEmpty()) {
        for (item in newListPlay) {
            // Only an explicit true counts as favorite; false or null goes to the other group.
            if (item!!.playlist.isFavorite == true) {
                (favoriteEntries as ArrayList<PlaylistEntry?>).add(item)
            } else {
                (otherEntries as ArrayList<PlaylistEntry?>).add(item)
            }
        }
    }

    // A single entry is already in order, so sorting is only run when there are two or more.
    if (!(favoriteEntries as ArrayList<PlaylistEntry>).isEmpty()) {
        if ((favoriteEntries as ArrayList<PlaylistEntry>).size > 1) {
            (favoriteEntries as ArrayList<PlaylistEntry>)!!.sortWith(
                ItemComparator(
                    18
                )
            )
        }
    }

    if (!(otherEntries as ArrayList<PlaylistEntry>).isEmpty()) {
        if ((otherEntries as ArrayList<PlaylistEntry>).size > 1) {
            (otherEntries as ArrayList<PlaylistEntry>)!!.sortWith(
                ItemComparator(
                    19
                )
            )
        }
    }

    // plus builds a new list, so favorites always come before the others in what observers
    // receive.
    playlistEntries.value =
        (favoriteEntries as ArrayList<PlaylistEntry>)?.plus(otherEntries as Iterable<PlaylistEntry>)
}
