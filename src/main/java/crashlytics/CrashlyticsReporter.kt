package crashlytics

import android.util.Log

/**
 * The crash reporter's core: it keeps the last [MAX_LOG_ENTRIES] log lines that a crash report
 * would carry, each stamped with the time since the reporter started.
 */
class CrashlyticsReporter {
    val startTime: Long = System.currentTimeMillis()
    val workers = CrashlyticsWorkers()
    private val entries = ArrayDeque<String>()

    fun writeToLog(elapsed: Long, message: String) {
        synchronized(entries) {
            entries.addLast("$elapsed $message")
            while (entries.size > MAX_LOG_ENTRIES) entries.removeFirst()
        }
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message)
        }
    }

    fun logEntries(): List<String> = synchronized(entries) { entries.toList() }

    companion object {
        const val MAX_LOG_ENTRIES = 64
    }
}
