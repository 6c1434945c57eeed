package app.sort.dialog

import app.model2.Song

/** A screen that shows a song's information sheet when the song's option asks for it. */
interface SongOptionListener {

    fun showSongInfoDialog(song: Song)
}
