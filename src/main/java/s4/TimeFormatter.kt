package s4

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getDurationDisplay2FromMillis

/** Total-duration texts of the playlist view models. */
object TimeFormatter {
    /** A duration in milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    @JvmStatic
    fun formatDuration(millis: Int): String = format.TimeFormatter.formatDuration(millis)

    /** A duration in milliseconds as "mm:ss" with the minutes counted on past the hour, e.g. "75:03". */
    @JvmStatic
    fun formatDurationText(millis: Int): String = millis.getDurationDisplay2FromMillis()
}
