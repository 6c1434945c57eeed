package com.jalnetor.wave.audioplayer.smusicplayer.feature.utils

import app.model2.Song

/** Values that song groups (albums, artists, folders) are sorted by. */
object ListHelper {

    /** Total play time of the songs in ms, for "sort by duration"; entries that are no song count 0. */
    @JvmStatic
    fun score(songs: List<*>): Long = songs.sumOf { (it as? Song)?.duration?.toLong() ?: 0L }
}
