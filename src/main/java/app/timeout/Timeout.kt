/*
 * Tracks an optional absolute deadline on the System.nanoTime clock and a separate timeout
 * duration in nanoseconds, with setters returning this for chaining. throwIfReached checks only
 * the thread's interrupt flag and the deadline; timeoutNanos is not read there.
 */
package app.timeout

import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

open class Timeout {

    @JvmField
    var hasDeadline: Boolean = false
    @JvmField
    var deadlineNanoTime: Long = 0
    @JvmField
    var timeoutNanos: Long = 0

    open fun clearDeadline(): Timeout {
        hasDeadline = false
        return this
    }

    open fun clearTimeout(): Timeout {
        timeoutNanos = 0
        return this
    }

    open fun deadlineNanoTime(): Long {
        // After clearDeadline the old value remains stored, but this call throws
        // IllegalStateException.
        check(hasDeadline) { "No deadline" }
        return deadlineNanoTime
    }

    open fun deadline(deadlineNanoTime: Long): Timeout {
        hasDeadline = true
        this.deadlineNanoTime = deadlineNanoTime
        return this
    }

    open fun getHasDeadline(): Boolean {
        return hasDeadline
    }

    @Throws(InterruptedIOException::class)
    open fun throwIfReached() {
        if (Thread.currentThread().isInterrupted) {
            throw InterruptedIOException("interrupted")
        }

        // Comparing by subtraction stays correct if nanoTime wraps. For example, a deadline set to
        // nanoTime() + 1_000_000 fails here about 1 ms later.
        if (hasDeadline && deadlineNanoTime - System.nanoTime() <= 0) {
            throw InterruptedIOException("deadline reached")
        }
    }

    open fun timeout(timeout: Long, unit: TimeUnit): Timeout {
        require(timeout >= 0) { "timeout < 0: $timeout" }
        timeoutNanos = unit.toNanos(timeout)
        return this
    }

    companion object {
        @JvmField
        val NONE = NoneTimeout()
    }
}
