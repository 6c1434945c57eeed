package recreation

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Watches one activity while app.task.TaskRunnable (kind 4) recreates it. When the old instance is
 * paused after it was destroyed and was never started again, its stop is queued on the main
 * thread by hand, so that its state is saved and its onStop runs as in a normal recreate.
 */
class RecreationCallbacks(activity: Activity) : Application.ActivityLifecycleCallbacks {

    /** The token of the activity being recreated; set by actions.PostedAction (kind 5). */
    @Volatile
    var currentlyRecreatingToken: Any? = null

    private var activity: Activity? = activity
    private val recordHashCode = activity.hashCode()
    private var started = false
    private var destroyed = false
    private var stopQueued = false

    override fun onActivityStarted(a: Activity) {
        if (activity === a) started = true
    }

    override fun onActivityDestroyed(a: Activity) {
        if (activity === a) {
            activity = null
            destroyed = true
        }
    }

    override fun onActivityPaused(a: Activity) {
        if (destroyed && !stopQueued && !started && queueOnStop(currentlyRecreatingToken, a)) {
            stopQueued = true
            currentlyRecreatingToken = null
        }
    }

    /** Posts the stop of [a] to the front of the main queue when [token] is still its token. */
    private fun queueOnStop(token: Any?, a: Activity): Boolean = try {
        val activityToken = ActivityRestarter.tokenField.get(a)
        if (activityToken == null || activityToken !== token || a.hashCode() != recordHashCode) {
            false
        } else {
            val mainThread = ActivityRestarter.mainThreadField.get(a)
            ActivityRestarter.mainHandler.postAtFrontOfQueue {
                try {
                    val stop = ActivityRestarter.performStopMethod
                    if (stop != null) {
                        stop.invoke(mainThread, activityToken, false, "AppCompat recreation")
                    } else {
                        ActivityRestarter.performStopLegacyMethod?.invoke(mainThread, activityToken, false)
                    }
                } catch (e: RuntimeException) {
                    // A stop that the platform refuses is its own error, not ours: pass it on.
                    if (e.javaClass == RuntimeException::class.java && e.message?.startsWith("Unable to stop") == true) {
                        throw e
                    }
                } catch (t: Throwable) {
                }
            }
            true
        }
    } catch (t: Throwable) {
        false
    }

    override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(a: Activity) {}
    override fun onActivityStopped(a: Activity) {}
    override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
}
