package com.jalnetor.wave.audioplayer.smusicplayer.feature.utils

import app.model2.Song
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getDurationDisplayFromMillis

/**
 * Total play time of these songs (their durations are in ms), as the album screen's "Total %s"
 * shows it, e.g. "12:34" or "1:02:03". Summed as Long, so long lists cannot overflow.
 */
fun List<Song>.getSumDuration(): String = sumOf { it.duration.toLong() }.getDurationDisplayFromMillis()
