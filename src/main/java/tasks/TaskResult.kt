package tasks

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * A task's result, set once from the producing side ([setResult], [setException]) and read from
 * the consuming side ([isSuccessful], [getException], [task]).
 */
open class TaskResult {
    private val source = TaskCompletionSource<Any?>()

    /** The GMS task that completes with this result. */
    val task: Task<Any?>
        get() = source.task

    fun setResult(result: Any?) {
        source.setResult(result)
    }

    fun setException(e: Exception) {
        source.setException(e)
    }

    fun isComplete(): Boolean = source.task.isComplete

    fun isSuccessful(): Boolean = source.task.isSuccessful

    fun isCanceled(): Boolean = source.task.isCanceled

    fun getException(): Exception? = source.task.exception
}
