package listener

import app.database.PlaylistEntry

/**
 * What the playlist rows report (adapter.PlaylistAdapter, PlaylistAdapter2, PlaylistDefaultAdapter):
 * the check box, a tap on the row and the option button.
 */
interface PlaylistListener {
    fun onCheckPlaylist(playlistEntry: PlaylistEntry)

    fun onClickPlaylist(playlistEntry: PlaylistEntry)

    fun onClickOption(playlistEntry: PlaylistEntry)
}
