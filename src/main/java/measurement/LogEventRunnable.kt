package measurement

import android.os.Bundle
import android.util.Log

/** Logs one event of [appId] on the scheduler's thread (events go to the log; nothing is sent). */
class LogEventRunnable(
    private val logger: EventLogger,
    private val appId: String?,
    private val name: String?,
    private val params: Bundle?
) : Runnable {
    override fun run() {
        if (Log.isLoggable(MeasurementLog.TAG, Log.VERBOSE)) {
            Log.v(MeasurementLog.TAG, "Logging event: appId=$appId, name=$name, params=$params")
        }
    }
}
