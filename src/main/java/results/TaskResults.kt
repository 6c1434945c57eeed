/*
 * Builds task results that are already finished, carrying an exception.
 */
package results

import tasks.TaskResult

/** Finished task results. */
object TaskResults {
    @JvmStatic
    fun failed(e: Exception): TaskResult = TaskResult().apply { setException(e) }
}
