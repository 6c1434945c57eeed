package tasks

import java.util.logging.Level

/** Logs a message at a java.util.logging [Level]. */
interface LogSink {
    fun logMessage(level: Level, msg: String)
}
