package app.playlist.dialog

import app.database.Playlist

/**
 * The playlist detail as the parent of its DeletePlaylistDialog: the playlist the user confirmed
 * reaches [onPlaylistSelected].
 */
interface PlaylistSelectListener : DeletePlaylistListener {
    fun onPlaylistSelected(playlist: Playlist)

    override fun onDeletePlaylist(playlist: Playlist) = onPlaylistSelected(playlist)
}
