package app.ui12

import android.os.Handler
import tasks.TaskRunnable

/** A fallback ad loader: the listener of its request [c] is told that the load failed (TaskRunnable kind 2). */
class J0_2(@JvmField val c: L0_2) {

    fun reportFailure(handler: Handler): Boolean = handler.post(TaskRunnable(2, this))
}
