/*
 * Builds dispatchers on demand from a component container. Each factory looks up one Executor
 * registered under a qualifier and wraps it in an ExecutorDispatcher. The companion's shared
 * instances fix the kind up front, so callers pick a factory instead of passing a number.
 */
package app.concurrency

import Ea.ExecutorDispatcher
import R4.BackgroundQualifier
import R4.BlockingQualifier
import R4.LightweightQualifier
import R4.SequentialQualifier
import S4.ComponentFactory
import S4.Qualified
import e3.ComponentContainer
import java.util.concurrent.Executor

// kind picks the qualified executor that is wrapped into a dispatcher; kinds 0 and 4 share the default branch.
class ExecutorFactory(val kind: Int) : ComponentFactory<Any> {
    /**
     * Each call fetches the executor from the container again and wraps it in a new dispatcher.
     */
    override fun create(container: ComponentContainer): Any {
        return when (kind) {
            1 -> ExecutorDispatcher(container.get<Executor>(Qualified(BackgroundQualifier::class.java, Executor::class.java)))
            2 -> ExecutorDispatcher(container.get<Executor>(Qualified(LightweightQualifier::class.java, Executor::class.java)))
            3 -> ExecutorDispatcher(container.get<Executor>(Qualified(BlockingQualifier::class.java, Executor::class.java)))
            else -> ExecutorDispatcher(container.get<Executor>(Qualified(SequentialQualifier::class.java, Executor::class.java)))
        }
    }

    companion object {
        @JvmField
        val SEQUENTIAL_FACTORY = ExecutorFactory(0)

        @JvmField
        val BACKGROUND_FACTORY = ExecutorFactory(1)

        @JvmField
        val LIGHTWEIGHT_FACTORY = ExecutorFactory(2)

        @JvmField
        val BLOCKING_FACTORY = ExecutorFactory(3)

        @JvmField
        val SECONDARY_SEQUENTIAL_FACTORY = ExecutorFactory(4)
    }
}
