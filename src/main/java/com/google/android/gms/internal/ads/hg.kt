package com.google.android.gms.internal.ads

import a1.j_2
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.common.util.concurrent.ListenableFuture

/**
 * Runs when a delegate's work future is done (kind 19): the tracking worker [target] ends with a
 * retry when its constraints were lost meanwhile, else with the delegate's own result.
 */
class hg(
    @JvmField val target: Any,
    @JvmField val flag: Boolean,
    @JvmField val kind: Int,
    @JvmField val future: ListenableFuture<ListenableWorker.Result>,
) : Runnable {

    override fun run() {
        val worker = target as ConstraintTrackingWorker
        synchronized(worker.G) {
            if (worker.H) {
                worker.I.set(j_2())
            } else {
                worker.I.setFuture(future)
            }
        }
    }
}
