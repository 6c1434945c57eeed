package h3

import android.app.ActivityManager
import android.content.Context
import android.os.PowerManager
import android.os.Process
import com.google.android.gms.internal.ads.H5

/**
 * Decides when the ads SDK may fetch content in the background: when [b] is on and the screen is
 * off ([k]) or the app is not in the foreground ([l]). [e] is the fetcher, made on first use under
 * lock [a].
 */
class B_2(context: Context, @JvmField var b: Boolean) {

    private val appContext: Context = context.applicationContext

    @JvmField
    val a = Any()

    @JvmField
    var e: H5? = null

    /** Whether the screen is on. */
    fun k(): Boolean {
        val power = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager?
        return power != null && power.isInteractive
    }

    /** Whether this app's process is in the foreground. */
    fun l(): Boolean {
        val manager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            ?: return false
        val pid = Process.myPid()
        for (info in manager.runningAppProcesses ?: return false) {
            if (info.pid == pid) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }
        return false
    }
}
