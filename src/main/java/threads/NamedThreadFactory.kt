package threads

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Makes daemon threads named [prefix] plus a running number. */
class NamedThreadFactory(@JvmField val prefix: String) : ThreadFactory {

    private val count = AtomicInteger(1)

    override fun newThread(r: Runnable): Thread {
        val thread = Thread(r, prefix + count.getAndIncrement())
        thread.isDaemon = true
        return thread
    }
}
