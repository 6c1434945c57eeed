/*
 * Builds the list of playlists one song can still be added to. It follows the same steps as the
 * multi-song builder, except that a playlist is dropped when any of its songs has the same songId
 * as the given song. Each group is sorted with ItemComparator, and the favorites are published
 * ahead of the others.
 */
package app.playlist

import app.database.PlaylistEntry
import app.flow.ItemComparator
import app.model2.Song
import kotlinx.coroutines.DelicateCoroutinesApi

@DelicateCoroutinesApi
fun AddSongViewModel.filterPlaylistSongs(song: Song?) {
    favoriteEntries = ArrayList<PlaylistEntry?>()
    otherEntries = ArrayList<PlaylistEntry?>()

    val result: MutableList<PlaylistEntry?>? =
        (playListHelper.playbackState.value as List<PlaylistEntry?>?)?.let { it1 -> ArrayList<PlaylistEntry?>(it1) }

    // This is a separate copy of the same state, so that result can be iterated while entries are
    // removed from newListPlay.
    val newListPlay: MutableList<PlaylistEntry?>? =
        (playListHelper.playbackState.value as List<PlaylistEntry?>?)?.let { it1 -> ArrayList<PlaylistEntry?>(it1) }

    if (result != null) {
        for (item in result) {
            // Unselected smart playlists are never offered as targets.
            if (item!!.playlist.isSmart == true && item.playlist.isSelected == false) newListPlay?.remove(
                item
            )
            // Matching is by songId, not by Song equality, and the loop stops at the first hit
            // because one match is enough to exclude the playlist. A null song throws here as soon
            // as any playlist has songs.
            for (songItem in item.songs) {
                if (songItem.songId == song!!.songId) {
                    newListPlay?.remove(item)
                    break
                }
            }
        }
    }

    // No emptiness check is needed here, because an empty list simply adds nothing.
    if (newListPlay != null) {
        for (item in newListPlay) {
            if (item!!.playlist.isFavorite == true) {
                (favoriteEntries as ArrayList<PlaylistEntry?>).add(item)
            } else {
                (otherEntries as ArrayList<PlaylistEntry?>).add(item)
            }
        }
    }

    // Sorting is skipped for zero or one entry.
    if ((favoriteEntries as ArrayList<PlaylistEntry>).size > 1) {
        (favoriteEntries as ArrayList<PlaylistEntry>)!!.sortWith(
            ItemComparator(
                20
            )
        )
    }

    if ((otherEntries as ArrayList<PlaylistEntry>).size > 1) {
        (otherEntries as ArrayList<PlaylistEntry>)!!.sortWith(
            ItemComparator(
                21
            )
        )
    }
    // Favorites are published first, followed by all other playlists.
    playlistEntries.value =
        (favoriteEntries as ArrayList<PlaylistEntry>)?.plus(otherEntries as Iterable<PlaylistEntry>)
}
