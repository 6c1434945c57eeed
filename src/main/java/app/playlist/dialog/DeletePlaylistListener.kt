package app.playlist.dialog

import app.database.Playlist

/** The parent of DeletePlaylistDialog: deletes the playlist the user confirmed. */
interface DeletePlaylistListener {
    fun onDeletePlaylist(playlist: Playlist)
}
