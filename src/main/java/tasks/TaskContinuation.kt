package tasks

/** Maps a finished app-set-id task to the task (or value) that replaces it. */
interface TaskContinuation {
    fun mapAppSetIdResult(task: TaskResult): Any?
}
