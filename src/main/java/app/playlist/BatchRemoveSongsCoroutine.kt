package app.playlist

import android.os.Build
import androidx.annotation.RequiresApi
import app.database.PlaylistEntry
import app.model2.Song
import kotlinx.coroutines.DelicateCoroutinesApi

/**
 * Works on copies of both lists, so the caller's lists are never changed; removedSongs must not be
 * null or the copy throws.
 */
@DelicateCoroutinesApi
@RequiresApi(Build.VERSION_CODES.N)
private suspend fun batchRemoveSongs(
    existingSongs: ArrayList<Song>,
    removedSongs: MutableList<PlaylistEntry>?,
    onComplete: () -> Unit,
    playlistModel: AddSongViewModel
) {
    val playSongs = ArrayList(existingSongs)
    val playlistEntries = ArrayList(removedSongs!!)
    // With no existing songs, no playlist order is written and only the callback runs.
    if (playSongs.isEmpty()) {
        onComplete() // Nothing to update, invoke the callback right away
    } else {
        // Removals add up across entries: each playlist is saved with the songs left after every
        // earlier entry's songs were taken out too.
        for (playSong in playlistEntries) {
            // Remove the playlist's songs from the working list
            playSongs.removeAll(playSong.songs)
            
            val playlist = playSong.playlist
            // If the playlist is selected, set isFavorite to true for all remaining songs
            if (playlist.isSelected == true) {
                // isFavorite is set on shared song objects, so a flag set for one selected
                // playlist carries into the lists saved for later entries.
                for (song in playSongs) {
                    song.isFavorite = true
                }
            }
            // Update the database for the playlist
            playlistModel.playListHelper.updatePlaylistOrder(playlist.id, playSongs)
        }
        onComplete() // Invoke the callback after the batch removal is complete
    }
}
