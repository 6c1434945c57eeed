package tracing

import android.os.Trace

/** Trace sections for the emoji font load (app.task.TaskRunnable kind 19). */
object PercentUtil {
    /** Opens a trace section named [name]; android.os.Trace.endSection() closes it. */
    @JvmStatic
    fun beginSection(name: String) {
        Trace.beginSection(name)
    }
}
