package app.crashreport

/** One stack frame of a crash report, as CrashReportJsonTransform.parseFrame reads it. */
data class CrashFrame(
    val pc: Long,
    val symbol: String,
    val file: String?,
    val offset: Long,
    val importance: Int
)
