package crash

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import crashsettings.SettingsProvider
import java.util.concurrent.Callable

/**
 * Records one fatal exception of [thread] at [timestampMillis]: it is logged when the settings
 * allow crash collection.
 */
class UncaughtCrashTask(
    @JvmField val handler: CrashHandler,
    @JvmField val timestampMillis: Long,
    @JvmField val ex: Throwable,
    @JvmField val thread: Thread,
    @JvmField val settingsProvider: SettingsProvider,
) : Callable<Task<Void?>> {

    override fun call(): Task<Void?> {
        if (settingsProvider.isCollectionEnabled()) {
            Log.e(
                "FirebaseCrashlytics",
                "Fatal exception on thread " + thread.name + " at " + timestampMillis,
                ex
            )
        }
        return Tasks.forResult(null)
    }
}
