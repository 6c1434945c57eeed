/*
 * Holds shared audio constants and formats the summed duration of a song list as display text.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.utils

import com.jalnetor.wave.audioplayer.smusicplayer.App
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getDurationDisplayFromMillis
import app.model2.Song

object MusicUtils {
    /**
     * Resolved once, when the object is first accessed, so App.instance must already be set by
     * then.
     */
    private val unknownString = App.instance.getString(R.string.unknown)
    val audioExtensions = arrayListOf("mp3", "wma", "wav", "ogg", "m4a", "aac", "flac", "opus")
    val audioBitRates = arrayListOf(320000 , 256000 , 192000 , 128000, 96000)

    fun calculateTotalDuration(songs: ArrayList<Song>): String {
        // Durations are summed in milliseconds; an empty list gives 0.
        val totalDuration = songs.sumOf { it.duration}
        return totalDuration.getDurationDisplayFromMillis()
    }
}
