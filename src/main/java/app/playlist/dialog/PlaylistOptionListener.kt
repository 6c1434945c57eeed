package app.playlist.dialog

import app.database.PlaylistEntry
import listener.PlaylistListener

/**
 * A screen listing playlists, as the playlist rows report to it: a tapped row opens the playlist,
 * the option button opens its option sheet, the check box (long press) reaches [onPlaylistLongClicked].
 */
interface PlaylistOptionListener : PlaylistListener {
    fun openPlaylistDetail(playlistWithSongs: PlaylistEntry)

    fun showPlaylistOptions(playlistWithSongs: PlaylistEntry)

    fun onPlaylistLongClicked(playlistWithSongs: PlaylistEntry)

    override fun onClickPlaylist(playlistEntry: PlaylistEntry) = openPlaylistDetail(playlistEntry)

    override fun onClickOption(playlistEntry: PlaylistEntry) = showPlaylistOptions(playlistEntry)

    override fun onCheckPlaylist(playlistEntry: PlaylistEntry) = onPlaylistLongClicked(playlistEntry)
}
