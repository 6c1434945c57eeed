/*
 * Fires one GET request on a background thread and drains any 2xx answer, throwing the bytes away.
 * I/O errors and non-http urls are only logged.
 */
package tasks

import android.util.Log
import net.HttpConnectionHolder
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Requests [url] with GET on its own thread and reads the answer to its end; a null url does nothing. */
class DownloadThread(private val url: String?) : Thread("DownloadThread") {

    override fun run() {
        val target = url ?: return
        try {
            // The cast fails for urls that are not http(s), and that ClassCastException is caught
            // below.
            val connection = URL(target).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            HttpConnectionHolder(connection).use { holder ->
                if (holder.responseCode in 200..299) {
                    holder.openBody().use { body ->
                        val buffer = ByteArray(8192)
                        while (body.read(buffer) != -1) {
                        }
                    }
                }
            }
        } catch (e: IOException) {
            // The failure is only logged, and the thread ends without rethrowing.
            Log.w("DownloadThread", "Request failed: $target", e)
        } catch (e: ClassCastException) {
            Log.w("DownloadThread", "Not an http url: $target", e)
        }
    }
}
