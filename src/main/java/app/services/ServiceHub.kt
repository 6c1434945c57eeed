package app.services

import android.content.Context
import android.os.SystemClock

/**
 * What a service hub hands out to the components that run on it: the context, the time source,
 * and the hub's parts.
 */
interface ServiceProvider {
    fun getContext(): Context?

    fun getCallback(): HubCallback?

    fun getSecondaryHolder(): SecondaryHolder?

    fun getFeatureSet(): app.helpers.ListHelper?

    fun getSubHolder(): SubHolder?
}

/** The hub's time source: wall-clock time and time since boot. */
interface HubCallback {
    fun currentTimeMillis(): Long

    fun elapsedRealtime(): Long

    /** The system clocks. */
    object System : HubCallback {
        override fun currentTimeMillis(): Long = java.lang.System.currentTimeMillis()

        override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
    }
}

/**
 * A part of the hub that must be set up before use; [initialize] marks it ready, and the hub's
 * checks refuse one that is missing or not ready.
 */
abstract class HubComponent {
    @Volatile
    var isInitialized: Boolean = false
        private set

    open fun initialize() {
        isInitialized = true
    }

    protected fun markReleased() {
        isInitialized = false
    }
}

/** The hub's second store of state (preferences and the like). */
open class SecondaryHolder : HubComponent()

/**
 * The hub's worker part; [dispose] runs the release actions added with [onDispose] (last added
 * first) and leaves it uninitialized.
 */
open class SubHolder : HubComponent() {
    private val releaseActions = ArrayList<Runnable>()

    fun onDispose(action: Runnable) {
        synchronized(releaseActions) { releaseActions.add(action) }
    }

    open fun dispose() {
        val actions = synchronized(releaseActions) {
            ArrayList(releaseActions).also { releaseActions.clear() }
        }
        for (i in actions.indices.reversed()) {
            actions[i].run()
        }
        markReleased()
    }
}

/** Values describing the app the hub runs for (name to value). */
open class MetadataHolder(values: Map<String, Any?> = emptyMap()) {
    private val values = HashMap(values)

    operator fun get(name: String): Any? = values[name]

    operator fun set(name: String, value: Any?) {
        values[name] = value
    }
}

/** The first part that the hub creates (its header, created before the others). */
open class Header : HubComponent()

/** The last part that the hub creates (its footer, created after the others). */
open class Footer : HubComponent()

/**
 * Holds the parts of a service and checks them as they are handed out: a missing part throws, and
 * one that must be initialized and is not throws too.
 */
open class ServiceHub(
    val context: Context?,
    val callback: HubCallback? = HubCallback.System
) {
    var secondaryHolder: SecondaryHolder? = null
    var featureSet: app.helpers.ListHelper? = null
    var subHolder: SubHolder? = null
    var metadata: MetadataHolder? = null
    var header: Header? = null
    var footer: Footer? = null

    companion object {
        @JvmStatic
        fun checkInitialized(component: HubComponent?) {
            if (component == null) {
                throw IllegalStateException("Component not created")
            }
            if (!component.isInitialized) {
                throw IllegalStateException("Component not initialized: " + component.javaClass)
            }
        }

        @JvmStatic
        fun checkPresent(component: Any?) {
            if (component == null) {
                throw IllegalStateException("Component not created")
            }
        }
    }
}
