package app.tasks

/**
 * A named unit of work; [executeTask] tells when it should run again.
 */
abstract class Task(
    val name: String,
    val daemon: Boolean
) {
    /** The [TaskQueue] this task belongs to, or null. */
    var owner: TaskQueue? = null

    /** Runs this task. Returns the delay in nanoseconds until it should run again, or -1L to not reschedule it. */
    abstract fun executeTask(): Long

    /** The time to execute this task in nanoseconds, or -1L if none is set. */
    var nextExecution: Long = -1L

    /**
     * Final, so every subclass prints as its name.
     */
    final override fun toString() = name
}
