package com.jalnetor.wave.audioplayer.smusicplayer.feature.utils

import app.model2.Song

/** Total play time of a list of songs, as the detail headers show it ("Total %s"). */
object DurationUtils {
    @JvmStatic
    fun formatTotalDuration(songs: List<Song>): String = songs.getSumDuration()
}

/** The same total under the name the folder detail screen uses. */
object DurationFormatter {
    @JvmStatic
    fun format(songs: List<Song>): String = songs.getSumDuration()
}
