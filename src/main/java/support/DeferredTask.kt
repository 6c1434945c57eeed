package support

/**
 * Work kept for later: app.task.TaskRunnable (kind 16) runs it with [runTask] when it comes up.
 */
class DeferredTask(private val work: Runnable) {
    companion object {
        @JvmStatic
        fun runTask(task: DeferredTask) {
            task.work.run()
        }
    }
}
