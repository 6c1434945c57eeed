/*
 * Each task is queued inside a wrapper that runs the command and then, even if the command throws,
 * calls scheduleNext. scheduleNext polls the next wrapper into active under the same lock and
 * hands it to the wrapped executor, so tasks run one at a time.
 */
package app.db

import app.executor.ExecutorWrapper
import java.util.ArrayDeque
import java.util.concurrent.Executor

// Runs submitted tasks one after another on the wrapped executor.
class SerialExecutor : Executor {
    private val tasks: ArrayDeque<Runnable> = ArrayDeque<Runnable>()
    private val executor: Executor
    private var active: Runnable? = null
    private val lock = Any()

    constructor(executor: Executor) {
        this.executor = executor
    }

    constructor(wrapper: ExecutorWrapper) {
        this.executor = wrapper
    }

    override fun execute(command: Runnable) {
        synchronized(this.lock) {
            tasks.offer(Runnable {
                try {
                    command.run()
                } finally {
                    scheduleNext()
                }
            })
            // A new chain starts only when nothing is running; otherwise the running task's
            // wrapper picks this one up when it finishes.
            if (active == null) {
                scheduleNext()
            }
        }
    }

    fun scheduleNext() {
        synchronized(this.lock) {
            active = tasks.poll()
            val next = active
            if (next != null) {
                executor.execute(next)
            }
        }
    }
}
