package executor

/** An executor a load job runs its steps on. */
typealias TaskExecutor = java.util.concurrent.Executor
