/*
 * Serializes a value tree to JSON. write picks a path by type: scalars, byte arrays (Base64) and
 * enums (by name) become single values, maps become objects, and iterables and arrays become
 * arrays. Any other type goes to a registered value encoder, else to its object encoder or the
 * fallback. Encoders call back into write and add, so nesting recurses through this one context,
 * and finish must be called at the end.
 */
package json

import android.util.Base64
import android.util.JsonWriter
import java.io.Writer

/** Writes values as JSON to [writer], through the registered encoders for types it does not know. */
class JsonWriterContext(
    writer: Writer,
    private val objectEncoders: Map<Class<*>, ObjectEncoder>,
    private val valueEncoders: Map<Class<*>, ObjectEncoder>,
    private val fallbackEncoder: ObjectEncoder,
    private val ignoreNulls: Boolean
) {
    val jsonWriter = JsonWriter(writer)

    fun write(value: Any?): JsonWriterContext {
        when (value) {
            null -> jsonWriter.nullValue()
            is String -> jsonWriter.value(value)
            is Boolean -> jsonWriter.value(value)
            is Double -> jsonWriter.value(value)
            is Float -> jsonWriter.value(value.toDouble())
            is Long -> jsonWriter.value(value)
            is Number -> jsonWriter.value(value)
            is Char -> jsonWriter.value(value.toString())
            is Enum<*> -> jsonWriter.value(value.name)
            is ByteArray -> jsonWriter.value(Base64.encodeToString(value, Base64.NO_WRAP))
            is Map<*, *> -> {
                jsonWriter.beginObject()
                // Keys become names through toString, so a null key gives "null"; going through
                // add drops null values when ignoreNulls is set.
                for ((key, item) in value) add(key.toString(), item)
                jsonWriter.endObject()
            }
            is Iterable<*> -> {
                jsonWriter.beginArray()
                for (item in value) write(item)
                jsonWriter.endArray()
            }
            is Array<*> -> {
                jsonWriter.beginArray()
                for (item in value) write(item)
                jsonWriter.endArray()
            }
            else -> {
                // Lookup is by exact runtime class, so a subclass of a registered type is not
                // matched here.
                val valueEncoder = valueEncoders[value.javaClass]
                if (valueEncoder != null) {
                    valueEncoder.encode(value, this)
                } else {
                    // Object encoders only add fields; the braces around them are written here.
                    jsonWriter.beginObject()
                    (objectEncoders[value.javaClass] ?: fallbackEncoder).encode(value, this)
                    jsonWriter.endObject()
                }
            }
        }
        return this
    }

    /** Writes the field [name] of the object being written; a null value is left out with ignoreNulls. */
    fun add(name: String, value: Any?): JsonWriterContext {
        // Only fields are left out; a null in an array or at the top level is still written as
        // null.
        if (value == null && ignoreNulls) return this
        jsonWriter.name(name)
        return write(value)
    }

    fun finish() {
        // Pushes the buffered text to the writer without closing it.
        jsonWriter.flush()
    }
}
