package crash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Handles uncaught exceptions: the crash work runs on [workers], one task after the other. */
class CrashHandler(@JvmField val workers: Workers = Workers()) {

    /** The crash reporter's worker threads; [common] takes the crash tasks. */
    class Workers(
        @JvmField val common: Worker = Worker(
            Executors.newSingleThreadExecutor { r ->
                Thread(r, "Crashlytics Exception Handler").apply { isDaemon = true }
            }
        )
    )

    /** Runs each submitted callable on its executor; the returned task ends with the callable's task. */
    class Worker(private val executor: ExecutorService) {

        fun <T> submit(callable: Callable<Task<T>>): Task<T> {
            val source = TaskCompletionSource<T>()
            executor.execute {
                try {
                    callable.call().addOnCompleteListener { inner ->
                        when {
                            inner.isSuccessful() -> source.trySetResult(inner.getResult())
                            inner.isCanceled() -> source.trySetCanceled()
                            else -> source.trySetException(inner.getException() ?: IllegalStateException())
                        }
                    }
                } catch (e: Exception) {
                    source.trySetException(e)
                }
            }
            return source.getTask()
        }
    }
}
