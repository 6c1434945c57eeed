package keydata

/** Writes a session's custom keys to storage (app.task.TaskRunnable kind 9 hands them on). */
interface DataSender {
    fun writeKeys(sessionId: String, keys: Map<*, *>, isInternal: Boolean)
}
