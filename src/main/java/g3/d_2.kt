package g3

import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Work queued for [executor]: [schedule] keeps a task back, [s] hands every task kept so far to the
 * executor in order (TaskRunnable kind 7 calls it).
 */
class d_2(private val executor: Executor) {

    private val pending = ArrayDeque<Runnable>()

    @Synchronized
    fun schedule(task: Runnable) {
        pending.addLast(task)
    }

    fun s() {
        while (true) {
            val next = synchronized(this) { pending.pollFirst() } ?: return
            executor.execute(next)
        }
    }
}
