package events

import app.database.PlaylistEntry

/** Passes a changed playlist (with its songs) on to whoever shows it. */
interface PlaylistListener {
    fun forwardEvent(playlist: PlaylistEntry)
}
