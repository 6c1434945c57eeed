package app.playlist.dialog

import app.database.PlaylistWithSongs
import app.model2.OptionItem

/**
 * The parent of PlaylistOptionsDialog: runs the option chosen for the playlist (null while the
 * playlist is still loading).
 */
interface OnOptionPlaylistListener {
    fun onOptionPlaylist(option: OptionItem, playlist: PlaylistWithSongs?)
}
