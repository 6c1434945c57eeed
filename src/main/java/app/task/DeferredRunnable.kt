package app.task

import work.WorkTracker

/**
 * A step that TaskRunnable queues on an executor. Kind 12: runs the deferred step of the
 * [WorkTracker] (target) on the executor's thread.
 */
class DeferredRunnable(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            12 -> (target as WorkTracker).runDeferred()
            else -> throw IllegalArgumentException("No deferred step of kind $kind")
        }
    }
}
