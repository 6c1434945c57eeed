package app.main

import app.database.PlaylistEntry

/** Takes a playlist (with its songs) that was changed somewhere else. */
fun interface PlaylistReceiver {
    fun accept(playlist: PlaylistEntry)
}
