/*
 * Writes to the Android log under the tag FA, through a warn channel and a debug channel.
 */
package measurement

import android.util.Log

/** The measurement service's log. */
class MeasurementLog {
    val warn = LogChannel(Log.WARN)
    val debug = LogChannel(Log.DEBUG)

    fun isLoggable(level: Int): Boolean = Log.isLoggable(TAG, level)

    companion object {
        const val TAG = "FA"
    }
}
