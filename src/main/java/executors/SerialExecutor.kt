package executors

/** The executor that runs its tasks one after another, under the name the task runner imports. */
typealias SerialExecutor = app.db.SerialExecutor
