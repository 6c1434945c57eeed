package app.listener

import app.model2.Song

/** A screen told which song row was selected (the folder detail screen plays it from its list). */
interface SongSelectionListener {
    fun onSongSelected(song: Song)
}
