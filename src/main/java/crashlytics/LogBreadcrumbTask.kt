package crashlytics

/** Writes one breadcrumb into the reporter's log; [kind] 0 is a plain log line. */
class LogBreadcrumbTask(
    private val reporter: CrashlyticsReporter,
    private val elapsed: Long,
    private val message: String,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> reporter.writeToLog(elapsed, message)
            else -> reporter.writeToLog(elapsed, "[$kind] $message")
        }
    }
}
