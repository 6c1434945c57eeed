package androidx.work.impl.workers

import android.content.Context
import androidx.concurrent.futures.ResolvableFuture
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import f1.c_2
import tasks.TaskRunnable

/**
 * Runs the worker named in its input (ARGUMENT_CLASS_NAME) once that work's constraints are met,
 * and ends with the delegate's result (TaskRunnable kind 14 does the checks). [H] turns true when
 * the constraints stop being met while the delegate runs; the result is then a retry.
 */
class ConstraintTrackingWorker(context: Context, @JvmField val F: WorkerParameters) :
    ListenableWorker(context, F), c_2.Callback {

    @JvmField
    val G = Any()

    @JvmField
    @Volatile
    var H = false

    @JvmField
    val I: ResolvableFuture<Result> = ResolvableFuture.create()

    @JvmField
    var J: ListenableWorker? = null

    override fun startWork(): ListenableFuture<Result> {
        backgroundExecutor.execute(TaskRunnable(14, this))
        return I
    }

    override fun onAllConstraintsMet(workSpecIds: List<String>) {
        a1.m_2.g().c(K, "Constraints met for $workSpecIds")
    }

    override fun onAllConstraintsNotMet(workSpecIds: List<String>) {
        a1.m_2.g().c(K, "Constraints changed for $workSpecIds")
        synchronized(G) {
            H = true
        }
    }

    companion object {
        const val K = "ConstraintTrkngWrkr"
    }
}
