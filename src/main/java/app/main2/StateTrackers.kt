package app.main2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.BatteryManager
import executors.TaskRunner

/**
 * A device state that listeners follow (WorkManager's constraint trackers): the state is read from
 * the system when the first listener comes and again on each of the tracker's broadcasts; listeners
 * hear of a change on [executor].
 */
abstract class StateTracker<T>(context: Context, private val executor: TaskRunner) {
    protected val appContext: Context = context.applicationContext
    private val listeners = LinkedHashSet<(T) -> Unit>()
    private var current: T? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            update(readState(intent))
        }
    }

    /** The broadcasts after which the state is read again. */
    protected abstract val actions: List<String>

    /** The state as [intent] (or, when null, the system now) tells it. */
    protected abstract fun readState(intent: Intent?): T

    /** The state now; read from the system while no listener keeps it up to date. */
    val state: T
        @Synchronized get() = current ?: readState(null)

    @Synchronized
    fun addListener(listener: (T) -> Unit) {
        if (!listeners.add(listener)) return
        if (listeners.size == 1) {
            current = readState(null)
            val filter = IntentFilter().apply { actions.forEach { addAction(it) } }
            appContext.registerReceiver(receiver, filter)
        }
        val now = current as T
        executor.execute { listener(now) }
    }

    @Synchronized
    fun removeListener(listener: (T) -> Unit) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            appContext.unregisterReceiver(receiver)
            current = null
        }
    }

    @Synchronized
    private fun update(newState: T) {
        if (newState == current) return
        current = newState
        val targets = listeners.toList()
        executor.execute { targets.forEach { it(newState) } }
    }

    /** The last battery broadcast, kept sticky by the system. */
    protected fun batteryStatus(): Intent? =
        appContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
}

/** Whether the device is plugged in. */
class ChargingStateTracker(context: Context, executor: TaskRunner) : StateTracker<Boolean>(context, executor) {
    override val actions = listOf(Intent.ACTION_POWER_CONNECTED, Intent.ACTION_POWER_DISCONNECTED)

    override fun readState(intent: Intent?): Boolean = when (intent?.action) {
        Intent.ACTION_POWER_CONNECTED -> true
        Intent.ACTION_POWER_DISCONNECTED -> false
        else -> {
            val status = batteryStatus()?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
            status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        }
    }
}

/** Whether the battery is not low: charging, or above 15%. */
class BatteryLevelTracker(context: Context, executor: TaskRunner) : StateTracker<Boolean>(context, executor) {
    override val actions = listOf(Intent.ACTION_BATTERY_OKAY, Intent.ACTION_BATTERY_LOW)

    override fun readState(intent: Intent?): Boolean = when (intent?.action) {
        Intent.ACTION_BATTERY_OKAY -> true
        Intent.ACTION_BATTERY_LOW -> false
        else -> batteryStatus()?.let { battery ->
            val status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            val level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            status == BatteryManager.BATTERY_STATUS_UNKNOWN || scale <= 0 || level.toFloat() / scale > 0.15f
        } ?: false
    }
}

/** Whether the device has a connected (or connecting) network. */
class NetworkStateTracker(context: Context, executor: TaskRunner) : StateTracker<Boolean>(context, executor) {
    @Suppress("DEPRECATION")
    override val actions = listOf(ConnectivityManager.CONNECTIVITY_ACTION)

    @Suppress("DEPRECATION")
    override fun readState(intent: Intent?): Boolean {
        val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnectedOrConnecting == true
    }
}

/** Whether the device storage is not low. */
class StorageStateTracker(context: Context, executor: TaskRunner) : StateTracker<Boolean>(context, executor) {
    @Suppress("DEPRECATION")
    override val actions = listOf(Intent.ACTION_DEVICE_STORAGE_OK, Intent.ACTION_DEVICE_STORAGE_LOW)

    @Suppress("DEPRECATION")
    override fun readState(intent: Intent?): Boolean = when (intent?.action) {
        Intent.ACTION_DEVICE_STORAGE_LOW -> false
        Intent.ACTION_DEVICE_STORAGE_OK -> true
        else -> appContext.registerReceiver(null, IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)) == null
    }
}
