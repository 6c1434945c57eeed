package fileutil

import android.content.Context
import android.net.Uri
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

/** File helpers for the emoji font load (app.task.TaskRunnable kind 19). */
object TimeFormatter {
    /** The file behind [uri] mapped read-only into memory, or null when it can't be opened. */
    @JvmStatic
    fun mapFile(context: Context, uri: Uri): ByteBuffer? = try {
        context.contentResolver.openFileDescriptor(uri, "r", null)?.use { pfd ->
            FileInputStream(pfd.fileDescriptor).use { input ->
                val channel = input.channel
                channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size())
            }
        }
    } catch (e: IOException) {
        null
    } catch (e: SecurityException) {
        null
    }
}
