package app.crashreport

import android.util.JsonReader
import android.util.JsonToken
import b5.P0_2
import java.io.IOException

/**
 * Reads and writes crash reports as JSON: arrays of values through a [JsonObjectParser], stack
 * frames, and the report encoder that CrashReportAdapter's transform (apply) uses.
 */
object CrashReportJsonTransform {

    /** Writes a report as JSON text ([t]). */
    object ReportEncoder {
        fun t(report: P0_2): String = report.toJson().toString()
    }

    @JvmField
    val reportEncoder = ReportEncoder

    /** The values of the array at the reader, each read by [parser]; null for a JSON null. */
    @JvmStatic
    @Throws(IOException::class)
    fun parseArray(reader: JsonReader, parser: JsonObjectParser): List<Any>? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val values = ArrayList<Any>()
        reader.beginArray()
        while (reader.hasNext()) {
            values.add(parser.parse(reader))
        }
        reader.endArray()
        return values
    }

    /** A stack frame: pc, symbol and importance are required, file and offset optional. */
    @JvmStatic
    @Throws(IOException::class)
    fun parseFrame(reader: JsonReader): Any {
        reader.beginObject()
        var pc: Long? = null
        var symbol: String? = null
        var file: String? = null
        var offset = 0L
        var importance: Int? = null
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "pc" -> pc = reader.nextLong()
                "symbol" -> symbol = reader.nextString()
                "file" -> file = reader.nextString()
                "offset" -> offset = reader.nextLong()
                "importance" -> importance = reader.nextInt()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        if (pc != null && symbol != null && importance != null) {
            return CrashFrame(pc, symbol, file, offset, importance)
        }
        val missing = StringBuilder()
        if (pc == null) missing.append(" pc")
        if (symbol == null) missing.append(" symbol")
        if (importance == null) missing.append(" importance")
        throw IllegalStateException("Missing required properties:$missing")
    }
}
