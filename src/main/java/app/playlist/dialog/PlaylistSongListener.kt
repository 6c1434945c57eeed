package app.playlist.dialog

import app.database.PlaylistEntry
import app.model2.OptionItem

/** The parent of a playlist's option sheet: runs the option chosen for the playlist and its songs. */
interface PlaylistSongListener {
    fun onOptionSelected(option: OptionItem, playlistSongs: PlaylistEntry)
}
