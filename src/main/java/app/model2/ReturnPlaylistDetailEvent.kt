/*
 * Wraps one Playlist as an event value; equality and hash delegate to the playlist, so events for
 * equal playlists compare equal.
 */
package app.model2

import app.database.Playlist

class ReturnPlaylistDetailEvent(
    val playlist: Playlist
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ReturnPlaylistDetailEvent) {
            return false
        }
        if (playlist != other.playlist) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return playlist.hashCode()
    }

    override fun toString(): String {
        return "ReturnPlaylistDetailEvent(playlist=$playlist)"
    }
}
