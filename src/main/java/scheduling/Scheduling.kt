package scheduling

import java.util.ArrayDeque

/** Makes new query objects for a pool. */
interface QuerySource {
    fun create(): Any?
}

/** How many idle query objects a [PooledQuery] keeps for reuse. */
class QueryPool(val maxIdle: Int) {
    companion object {
        @JvmField
        val DEFAULT: QueryPool = QueryPool(4)
    }
}

/**
 * Hands out query objects made by [source], reusing the ones given back with [release] (up to the
 * pool's maxIdle are kept).
 */
class PooledQuery(private val source: QuerySource, private val pool: QueryPool) {
    private val idle = ArrayDeque<Any>()

    fun acquire(): Any? {
        synchronized(idle) {
            idle.pollFirst()?.let { return it }
        }
        return source.create()
    }

    fun release(query: Any) {
        synchronized(idle) {
            if (idle.size < pool.maxIdle) {
                idle.addFirst(query)
            }
        }
    }
}

/** Runs one query at a time: [busy] is set while one runs and cleared, under [lock], when it ends. */
class QueryRunner {
    @JvmField
    val lock: Any = Any()

    @JvmField
    var busy: Boolean = false

    /** Runs [query] unless one is running already; true when it was started. */
    fun runIfIdle(query: Runnable): Boolean {
        synchronized(lock) {
            if (busy) return false
            busy = true
        }
        query.run()
        return true
    }
}

/** Argument checks. */
object Checks {
    @JvmStatic
    fun <T> checkNotNull(value: T?): T {
        if (value == null) {
            throw NullPointerException("null reference")
        }
        return value
    }
}
