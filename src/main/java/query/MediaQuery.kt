package query

import android.content.Context
import android.provider.MediaStore

/**
 * Look-ups in the device's MediaStore audio table.
 */
object MediaQuery {

    /** The MediaStore id of the audio file at path, or -1 when it is not (yet) scanned. */
    @JvmStatic
    fun getMediaId(context: Context, path: String): Long {
        val cursor = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Audio.Media._ID),
            MediaStore.Audio.Media.DATA + " = ?",
            arrayOf(path),
            null
        ) ?: return -1L
        cursor.use {
            return if (it.moveToFirst()) it.getLong(0) else -1L
        }
    }
}
