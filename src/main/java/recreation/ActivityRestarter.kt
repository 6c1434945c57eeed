package recreation

import android.app.Activity
import android.content.res.Configuration
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * The platform hooks that app.task.TaskRunnable (kind 4) uses to recreate an activity on
 * Android 8.x and older without the flicker of a plain recreate(): the activity's token and main
 * thread, and ActivityThread's stop and relaunch methods. Each is looked up by reflection and is
 * null (or throws on first use, for the two fields) where the platform has no such member.
 */
object ActivityRestarter {
    /** Where the stop calls and the clean-up steps are posted. */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    private val activityThreadClass: Class<*>? = try {
        Class.forName("android.app.ActivityThread")
    } catch (t: Throwable) {
        null
    }

    /** Activity.mMainThread (the ActivityThread). Throws on first use where it does not exist. */
    val mainThreadField: Field by lazy {
        Activity::class.java.getDeclaredField("mMainThread").apply { isAccessible = true }
    }

    /** Activity.mToken (the activity's binder token). Throws on first use where it does not exist. */
    val tokenField: Field by lazy {
        Activity::class.java.getDeclaredField("mToken").apply { isAccessible = true }
    }

    /** ActivityThread.performStopActivity(token, saveState, reason) (Android 7 and later). */
    val performStopMethod: Method? = method("performStopActivity", IBinder::class.java, Boolean::class.javaPrimitiveType!!, String::class.java)

    /** ActivityThread.performStopActivity(token, saveState) (before Android 7). */
    val performStopLegacyMethod: Method? = method("performStopActivity", IBinder::class.java, Boolean::class.javaPrimitiveType!!)

    /** ActivityThread.requestRelaunchActivity(...) of Android 8.0 and 8.1; null elsewhere. */
    val relaunchMethod: Method? = if (android.os.Build.VERSION.SDK_INT == 26 || android.os.Build.VERSION.SDK_INT == 27) {
        method(
            "requestRelaunchActivity", IBinder::class.java, List::class.java, List::class.java,
            Int::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!, Configuration::class.java,
            Configuration::class.java, Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!
        )
    } else {
        null
    }

    private fun method(name: String, vararg types: Class<*>): Method? = try {
        activityThreadClass?.getDeclaredMethod(name, *types)?.apply { isAccessible = true }
    } catch (t: Throwable) {
        null
    }
}
