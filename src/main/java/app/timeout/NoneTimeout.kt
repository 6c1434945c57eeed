package app.timeout

import java.util.concurrent.TimeUnit

/**
 * The timeout that never fires (Timeout.NONE): it takes no deadline or timeout and never throws.
 */
class NoneTimeout : Timeout() {
    override fun timeout(timeout: Long, unit: TimeUnit): Timeout = this

    override fun deadline(deadlineNanoTime: Long): Timeout = this

    override fun throwIfReached() {}
}
