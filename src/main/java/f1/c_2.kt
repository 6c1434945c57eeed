/*
 * Checks the constraints of tracked work specs against the live device state: an internet-capable
 * network, charging, battery level, idleness and free space on the data directory. c replaces the
 * tracked list under a lock on that list and sorts the specs' ids into met and unmet. It then
 * reports each group to the callback. a finds one tracked spec by id and checks it again, so its
 * answer reflects the device at call time rather than at the last c.
 */
package f1

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Environment
import android.os.PowerManager
import android.os.StatFs
import java.util.concurrent.Executor
import workdb.WorkSpec

/**
 * Checks the constraints of the tracked work specs against the device state. [c] sets the specs
 * and tells [callback] whether they are all met; [a] answers for one spec id.
 */
class c_2(
    context: Context,
    private val taskExecutor: Executor,
    private val callback: Callback?,
) {
    /** Told which tracked works have their constraints met or not. */
    interface Callback {
        fun onAllConstraintsMet(workSpecIds: List<String>)

        fun onAllConstraintsNotMet(workSpecIds: List<String>)
    }

    private val appContext: Context = context.applicationContext
    private val tracked = ArrayList<WorkSpec>()

    fun c(workSpecs: Iterable<WorkSpec>) {
        val met = ArrayList<String>()
        val unmet = ArrayList<String>()
        // The lock keeps a from reading the list halfway through its replacement; the callbacks
        // run after the lock is released.
        synchronized(tracked) {
            tracked.clear()
            tracked.addAll(workSpecs)
            for (spec in tracked) {
                // A spec without an id stays tracked but is reported in neither list.
                val id = spec.id ?: continue
                if (isMet(spec)) met.add(id) else unmet.add(id)
            }
        }
        if (callback != null) {
            // An empty group is not reported, so with no specs neither callback fires.
            if (met.isNotEmpty()) callback.onAllConstraintsMet(met)
            if (unmet.isNotEmpty()) callback.onAllConstraintsNotMet(unmet)
        }
    }

    /** Whether every constraint of the tracked spec [workSpecId] is met; false for an unknown id. */
    fun a(workSpecId: String): Boolean {
        val spec = synchronized(tracked) { tracked.firstOrNull { it.id == workSpecId } } ?: return false
        return isMet(spec)
    }

    private fun isMet(spec: WorkSpec): Boolean {
        // A spec with no constraints counts as met.
        val constraints = spec.constraints ?: return true
        // Every nonzero network type is treated alike: only an active network with the internet
        // capability satisfies it.
        if (constraints.requiredNetworkType != 0 && !isNetworkConnected()) return false
        // With a null receiver this returns the last sticky battery intent without subscribing; a
        // null intent leaves charging false and battery not low.
        val battery = appContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        if (constraints.requiresCharging && !isCharging(battery)) return false
        if (constraints.requiresBatteryNotLow && isBatteryLow(battery)) return false
        if (constraints.requiresDeviceIdle && !isDeviceIdle()) return false
        if (constraints.requiresStorageNotLow && isStorageLow()) return false
        return true
    }

    private fun isNetworkConnected(): Boolean {
        val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    private fun isCharging(battery: Intent?): Boolean {
        val plugged = battery?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0
        return plugged != 0
    }

    private fun isBatteryLow(battery: Intent?): Boolean {
        if (battery == null) return false
        val level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        if (level < 0 || scale <= 0) return false
        // For example, level 30 of scale 200 gives 15 percent, which counts as low unless the
        // device is plugged in.
        return level * 100 / scale <= BATTERY_LOW_PERCENT && !isCharging(battery)
    }

    private fun isDeviceIdle(): Boolean {
        val power = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager? ?: return false
        // A screen that is not interactive also counts as idle.
        return power.isDeviceIdleMode || !power.isInteractive
    }

    private fun isStorageLow(): Boolean {
        val stat = StatFs(Environment.getDataDirectory().path)
        return stat.availableBytes < STORAGE_LOW_BYTES
    }

    companion object {
        private const val BATTERY_LOW_PERCENT = 15
        private const val STORAGE_LOW_BYTES = 100L * 1024 * 1024
    }
}
