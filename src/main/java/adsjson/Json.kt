package adsjson

import android.util.JsonWriter
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/** Writes itself as part of a JSON document. */
interface JsonWritable {
    fun writeTo(writer: JsonWriter)
}

/** How request bodies are written into JSON logs. */
class JsonSettings(
    /** Bodies of this many bytes or more are logged as a digest instead of inline. */
    val maxInlineBodyLength: Int
) {
    companion object {
        @JvmField
        val DEFAULT: JsonSettings = JsonSettings(10000)
    }
}

/** Message digests of strings, as lower-case hex. */
object Digests {
    /** The [algorithm] digest of the UTF-8 bytes of [text], or null when the algorithm is missing. */
    @JvmStatic
    fun hash(text: String, algorithm: String): String? {
        return try {
            val digest = MessageDigest.getInstance(algorithm).digest(text.toByteArray(Charsets.UTF_8))
            val hex = app.util.Util.CHAR_ARRAY
            val out = CharArray(digest.size * 2)
            for (i in digest.indices) {
                val v = digest[i].toInt() and 0xff
                out[i * 2] = hex[v ushr 4]
                out[i * 2 + 1] = hex[v and 0x0f]
            }
            String(out)
        } catch (e: NoSuchAlgorithmException) {
            null
        }
    }
}
