package com.jalnetor.wave.audioplayer.smusicplayer.feature.utils

/** Values that lists of songs are sorted by (app.flow.ItemComparator's folder modes 5 and 9). */
object SongUtils {

    /** The "sort by duration" value of a song group: its total play time in ms ([ListHelper.score]). */
    @JvmStatic
    fun sortValue(songs: List<*>): Long = ListHelper.score(songs)
}
