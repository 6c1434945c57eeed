package measurement

import android.os.Bundle

/** Logs a measurement event for an app id. */
interface EventLogger {
    fun logEvent(appId: String?, name: String?, params: Bundle?)

    /**
     * An event raised by the measurement code itself, under [origin]; it is logged like any other
     * event, with the origin in place of the app id.
     */
    fun logInternal(
        origin: String?,
        name: String?,
        params: Bundle?,
        sendToListeners: Boolean,
        checkOrigin: Boolean,
        timestamp: Long
    ) {
        logEvent(origin, name, params)
    }
}
