package app.playlist.dialog

import app.database.Playlist

/**
 * A screen listing playlists, as the delete sheet ([DeletePlaylistDialog]) and its base see it: a
 * confirmed delete reaches [onPlaylistClicked], a changed cover [updatePlaylist].
 */
interface PlaylistActionListener : DeletePlaylistListener {
    /** The user confirmed deleting [playlist]. */
    fun onPlaylistClicked(playlist: Playlist)

    /** The cover of [playlist] changed: its row is redrawn. */
    fun updatePlaylist(playlist: Playlist)

    override fun onDeletePlaylist(playlist: Playlist) = onPlaylistClicked(playlist)
}
