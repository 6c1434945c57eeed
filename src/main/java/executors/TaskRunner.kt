package executors

/** The executor that trackers and work steps post to. */
typealias TaskRunner = TaskExecutor
