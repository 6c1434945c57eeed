package app.playlist.dialog

import app.database.Playlist

/** A screen that shows the playlist the user picked (PlaylistDetailFragment reloads it). */
interface PlaylistSelectListener {
    fun onPlaylistSelected(playlist: Playlist)
}
