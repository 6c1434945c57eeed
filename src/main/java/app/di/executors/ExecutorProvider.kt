/*
 * Supplies a Q_2 built around an Executor for five preset kinds. provide looks up an Executor in
 * the given container, under a key that pairs one R4 class with Executor, and passes it to Q_2.
 */
package app.di.executors

import Ea.Q_2
import e3.PermissionHelper
import java.util.concurrent.Executor

class ExecutorProvider : S4.d_2 {
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun provide(container: PermissionHelper): Any? {
        // Kind 1 maps to R4.a_2, 2 to R4.c_2 and 3 to R4.b_2. Any other kind, including the 0 of
        // MAIN_EXECUTOR and the 4 of BACKGROUND_EXECUTOR, falls to R4.d_2. The cast throws if the
        // lookup yields null or a non-Executor.
        return when (this.kind) {
            1 ->
                Q_2(
                    container.get(S4.o_2(
                        R4.a_2::class.java,
                        Executor::class.java)) as Executor
                )
            2 ->
                Q_2(
                    container.get(S4.o_2(
                        R4.c_2::class.java,
                        Executor::class.java)) as Executor
                )
            3 ->
                Q_2(
                    container.get(S4.o_2(
                        R4.b_2::class.java,
                        Executor::class.java)) as Executor
                )
            else -> Q_2(
                container.get(S4.o_2(
                    R4.d_2::class.java,
                    Executor::class.java)) as Executor
            )
        }
    }

    companion object {
        val MAIN_EXECUTOR: S4.d_2 = ExecutorProvider(0)
        val IO_EXECUTOR: S4.d_2 = ExecutorProvider(1)
        val DISK_EXECUTOR: S4.d_2 = ExecutorProvider(2)
        val NETWORK_EXECUTOR: S4.d_2 = ExecutorProvider(3)
        val BACKGROUND_EXECUTOR: S4.d_2 = ExecutorProvider(4)
    }
}
