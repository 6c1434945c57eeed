package updates

/** Something that refreshes itself when app.task.TaskRunnable (kind 21) comes up. */
interface Updater {
    fun update()
}
