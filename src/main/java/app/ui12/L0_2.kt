package app.ui12

import android.os.Handler
import com.google.android.gms.internal.ads.Lc
import tasks.TaskRunnable

/** An ad request whose listener [c] is told on [handler] that the load failed (TaskRunnable kind 3). */
class L0_2(@JvmField val c: Lc?) {

    fun reportFailure(handler: Handler): Boolean = handler.post(TaskRunnable(3, this))
}
