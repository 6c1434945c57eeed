package work

import java.util.concurrent.Executor

/**
 * Work whose next step is handed to its own [taskExecutor]: app.task.TaskRunnable (kind 5) queues
 * app.task.DeferredRunnable(12, this) there, which then runs [runDeferred].
 */
interface WorkTracker {
    val taskExecutor: Executor

    /** The step that runs on [taskExecutor]. */
    fun runDeferred()
}
