package tasks

/** A task result that has not been set yet. */
typealias PendingTask = TaskResult
