package app.ui12

import android.os.Handler
import com.google.android.gms.internal.ads.Lc
import tasks.TaskRunnable

/** An ad request whose listener [c] is told it completed with no ads (TaskRunnable kind 4). */
class M0_2(@JvmField val c: Lc?) {

    fun reportEmpty(handler: Handler): Boolean = handler.post(TaskRunnable(4, this))
}
