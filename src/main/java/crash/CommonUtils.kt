package crash

import android.util.Log
import java.io.Closeable
import java.io.IOException
import java.io.InputStream

/** Stream helpers of the crash reporter. */
object CommonUtils {

    /** Reads the whole stream as UTF-8 text; the caller closes it. */
    @JvmStatic
    @Throws(IOException::class)
    fun streamToString(stream: InputStream): String =
        stream.bufferedReader(Charsets.UTF_8).readText()

    /** Closes [closeable] when given; a failure is logged with [message], not thrown. */
    @JvmStatic
    fun closeOrLog(closeable: Closeable?, message: String) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
                Log.e("FirebaseCrashlytics", message, e)
            }
        }
    }
}
