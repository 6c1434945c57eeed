package app.executor

import java.util.concurrent.Executor

/** An Executor that hands each task on to the executor it wraps (SerialExecutor runs on one). */
class ExecutorWrapper(private val executor: Executor) : Executor by executor
