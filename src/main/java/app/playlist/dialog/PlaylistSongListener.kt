package app.playlist.dialog

import app.database.PlaylistEntry
import app.database.PlaylistWithSongs
import app.model2.OptionItem

/**
 * The parent of a playlist's option sheet: runs the option chosen for the playlist and its songs.
 * The sheet (PlaylistOptionsDialog) hands its choice to [onOptionPlaylist], which reaches
 * [onOptionSelected] once the playlist has loaded.
 */
interface PlaylistSongListener : OnOptionPlaylistListener {
    fun onOptionSelected(option: OptionItem, playlistSongs: PlaylistEntry)

    override fun onOptionPlaylist(option: OptionItem, playlist: PlaylistWithSongs?) {
        playlist?.let { onOptionSelected(option, it) }
    }
}
