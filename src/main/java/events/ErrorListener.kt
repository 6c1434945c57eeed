package events

import java.util.logging.Level

/** Logs a message together with the error that caused it. */
interface ErrorListener {
    fun logMessageWithThrowable(level: Level, msg: String?, t: Throwable?)
}
