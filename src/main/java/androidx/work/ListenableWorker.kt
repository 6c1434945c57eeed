package androidx.work

import android.content.Context
import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID
import java.util.concurrent.Executor

/** A unit of background work: [startWork] starts it and returns the future of its [Result]. */
abstract class ListenableWorker(context: Context, private val params: WorkerParameters) {

    val applicationContext: Context = context.applicationContext

    val id: UUID
        get() = params.id

    val inputData: Data
        get() = params.inputData

    val backgroundExecutor: Executor
        get() = params.backgroundExecutor

    val taskExecutor: Executor
        get() = params.taskExecutor

    val workerFactory: WorkerFactory
        get() = params.workerFactory

    abstract fun startWork(): ListenableFuture<Result>

    /** How a work ended: see a1.i_2 (failure) and a1.j_2 (retry later). */
    abstract class Result
}
