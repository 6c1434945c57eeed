package executors

/** The executor a piece of work runs its steps on (app.task.TaskRunnable kind 5). */
typealias TaskExecutor = java.util.concurrent.Executor
