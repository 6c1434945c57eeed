package work

import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream

// The values of a WorkSpec row (database/EntityInsertAdapter.kt kinds 12 and 13).

/** The key-value input, output or progress of a work. */
class Data(val values: Map<String, Any?>)

/** One content uri whose change starts a work, with or without its descendants. */
class ContentUriTrigger(val uri: Uri, val isTriggerForDescendants: Boolean)

/** The content uri triggers of a work's constraints. */
class ContentUriTriggers(val triggers: Set<ContentUriTrigger>)

/** What a work needs before it runs; [requiredNetworkType] is the network type code. */
class Constraints(
    val requiredNetworkType: Int,
    val requiresCharging: Boolean,
    val requiresDeviceIdle: Boolean,
    val requiresBatteryNotLow: Boolean,
    val requiresStorageNotLow: Boolean,
    val triggerContentUpdateDelay: Long,
    val triggerMaxContentDelay: Long,
    val contentUriTriggers: ContentUriTriggers
)

/** Stores a work's Data in a BLOB column. */
object DataConverter {
    /**
     * The values as bytes: an ObjectOutputStream with the entry count, then each key and value;
     * null for null data.
     */
    fun toByteArray(from: Data?): ByteArray? {
        if (from == null) {
            return null
        }
        val bytes = ByteArrayOutputStream()
        try {
            ObjectOutputStream(bytes).use { out ->
                out.writeInt(from.values.size)
                for ((key, value) in from.values) {
                    out.writeUTF(key)
                    out.writeObject(value)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bytes.toByteArray()
    }
}
