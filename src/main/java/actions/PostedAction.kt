package actions

import recreation.RecreationCallbacks

/**
 * A step posted to the main thread while an activity is recreated (app.task.TaskRunnable kind 4).
 * Kind 5: tells the [RecreationCallbacks] (target) which activity token is being recreated (arg).
 */
class PostedAction(val target: Any, val kind: Int, val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            5 -> (target as RecreationCallbacks).currentlyRecreatingToken = arg
            else -> throw IllegalArgumentException("No posted action of kind $kind")
        }
    }
}
