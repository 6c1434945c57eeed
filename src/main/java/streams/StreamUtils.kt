package streams

import java.io.InputStream

/** Stream helpers for app.task.TaskRunnable (kind 20, run on a thread of its own). */
object StreamUtils {
    /**
     * Reads [input] to its end and closes it, so the side that writes into it (e.g. a child
     * process's output) never blocks on a full pipe.
     */
    @JvmStatic
    fun process(input: InputStream) {
        input.use {
            val buffer = ByteArray(8192)
            while (it.read(buffer) != -1) {
                // the bytes are not needed
            }
        }
    }
}
