package app.player

import app.model2.Song

/**
 * Makes songs the play queue and plays song from it (the body of ApplyPlaylistCoroutine2).
 */
suspend fun applyPlaylistCoroutine(song: Song, songs: List<Song>) {
    PlayerHolder.playQueue(songs, song)
}
