// Stand-in for Crashlytics' StackTraceTrimmingStrategy (firebase-crashlytics is not served here).
package stacktrace

/** Shortens a stack trace before it goes into a crash report. */
interface Reporter {
    fun collapseRepeatedFrames(inputTrace: Array<StackTraceElement>): Array<StackTraceElement>
}
