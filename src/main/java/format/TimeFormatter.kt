package format

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getDurationDisplayFromMillis

object TimeFormatter {
    /** A duration in milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    fun formatDuration(millis: Int): String = millis.getDurationDisplayFromMillis()

    /**
     * The column value of a WorkSpec state code (1-based: 1 enqueued, 2 running, 3 succeeded,
     * 4 failed, 5 blocked, 6 cancelled): 0 to 5.
     */
    fun stateToInt(state: Int): Int {
        if (state < 1 || state > 6) {
            throw IllegalArgumentException("Could not convert $state to int")
        }
        return state - 1
    }
}
