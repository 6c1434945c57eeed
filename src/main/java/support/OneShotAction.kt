package support

import android.os.Handler
import app.task.TaskRunnable

/**
 * An action that runs at most once however often it is posted: app.task.TaskRunnable (kind 15)
 * runs [action] and then clears it.
 */
class OneShotAction(@JvmField var action: Runnable?) {
    /** Posts the action to [handler]; it runs only the first time one of the posts comes up. */
    fun post(handler: Handler): Boolean = handler.post(TaskRunnable(15, this))
}
