package measurement

import android.util.Log

/** One level of the measurement log. */
class LogChannel(private val priority: Int) {
    fun report(arg: Any?, message: String) {
        if (Log.isLoggable(MeasurementLog.TAG, priority)) {
            Log.println(priority, MeasurementLog.TAG, "$message, $arg")
        }
    }
}
