package app.crashreport

import android.util.JsonReader
import java.io.IOException

/** Reads one value of a crash report from a JsonReader (CrashReportAdapter: kind 0 thread, 1 binary image, else frame). */
interface JsonObjectParser {
    @Throws(IOException::class)
    fun parse(reader: JsonReader): Any
}
