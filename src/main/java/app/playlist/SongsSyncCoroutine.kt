package app.playlist

import android.os.Build
import androidx.annotation.RequiresApi
import kotlinx.coroutines.DelicateCoroutinesApi

/**
 * Writes the order to the database before flagging favorites, so the flags set below are not part
 * of that write and stay in memory only.
 */
@DelicateCoroutinesApi
@RequiresApi(Build.VERSION_CODES.N)
suspend fun AddSongViewModel.syncSongs(onComplete: () -> Unit) {
    // Sync the song list with the playlist order in the database
    playListHelper.updatePlaylistOrder(playlist.id, songs)
    
    // If the playlist id is 1, update the isFavorite property of the songs in the songList
    if (playlist.id == 1L) {
        // Only the playlist with id 1 marks every song in songs as a favorite.
        for (song in songs) {
            song.isFavorite = true
        }
    }
    
    // Notify the caller that the work is done
    onComplete()
}
