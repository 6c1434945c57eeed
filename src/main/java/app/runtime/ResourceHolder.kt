/*
 * Holds one of several unrelated roles in a single object, chosen by the constructor and recorded
 * in type, and every role reuses the same three fields primary, secondary and flag. The roles
 * include building Gson object constructors for a type token, guarding Glide registry creation
 * against re-entry, a queue that one caller at a time drains, request tracking with a paused flag,
 * a virtualizer wrapper, activity-lifecycle wiring and forwarding an ad error only once. Most
 * methods cast the fields to the shape their own role stores, so calling a method on an instance
 * built for another role fails with a cast error. Many methods also lock on primary and therefore
 * need a constructor that set it. The shared instance from getInstance uses type 0, which takes
 * the connectivity-monitor path of the Context constructor.
 */
package app.runtime

import adsclient.AdErrorInfo
import adsclient.AdsClient
import adsutil.AdsExecutors
import adsutil.AdsLogger
import android.app.Activity
import android.app.Application
import android.content.Context
import android.media.audiofx.Virtualizer
import android.os.Binder
import android.os.Build
import android.os.Trace
import app.delegate.DelegatingHolder
import app.support.TaggedHolder
import app.visualizer.actions.DispatchedAction
import audio.VirtualizerWrapper
import com.bumptech.glide.b_2
import com.bumptech.glide.c_2
import com.google.android.gms.internal.ads.CA
import com.google.android.gms.internal.ads.D5_2
import com.google.android.gms.internal.ads.E5_2
import com.google.android.gms.internal.ads.Hy
import com.google.android.gms.internal.ads.Id
import com.google.android.gms.internal.ads.J4_2
import com.google.android.gms.internal.ads.Lt
import com.google.android.gms.internal.ads.O3
import com.google.android.gms.internal.ads.Ot
import com.google.android.gms.internal.ads.U3_2
import com.google.android.gms.internal.ads.V3_2
import com.google.android.gms.internal.ads.d6_2
import com.google.android.gms.internal.ads.r7_2
import com.google.android.gms.internal.ads.zo
import com.google.android.gms.internal.ads.zzeff
import com.google.android.gms.internal.play_billing.t0_2
import com.google.gson.reflect.TypeToken
import connectivity.NetworkMonitor
import errors.ErrorListener
import executors.ExecutorHolder
import failures.FailingConstructor
import failures.ThrowingConstructor
import files.FileUtils
import format.FormatUtil
import functions.Function0
import glideutil.Snapshots
import glideutil.Supplier
import gsonsupport.ErrorConstructor
import gsonsupport.GsonHelpers
import gsonsupport.ObjectConstructor
import helpers.ListHelper
import holders.RequestQueueHolder
import lambdas.ContextLambda
import queues.QueueBuilderHolder
import reflection.ReflectionSupport
import registry.RegistryFactory
import requests.CallbackHolder
import suppliers.CachedSupplier
import tasks.PendingTask
import tasks.TaskTarget
import util.PercentUtil
import v4.ListBuilderHolder
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap

class ResourceHolder : Supplier, Hy {

    // Role selector; decides how primary, secondary and flag are used
    val type: Int
    /**
     * For most roles this is the lock object or the main collection; the registry and Gson roles
     * store their inputs here instead.
     */
    var primary: Any? = null
    /**
     * Holds the role's secondary collection, listener, executor or lazily created helper; several
     * methods create it on first use while holding the lock.
     */
    var secondary: Any? = null
    /**
     * Role-specific boolean: Unsafe fallback allowed (type 1), re-entry guard (registry), drain in
     * progress (queue), paused (type 13), already reported (error roles), or initialized
     * (lifecycle).
     */
    var flag: Boolean = false

    companion object {
        /**
         * Volatile so that the double-checked locking in getInstance sees a fully constructed
         * instance from another thread.
         */
        @Volatile
        @JvmField
        var instance: ResourceHolder? = null

        /**
         * The interface test comes first because interfaces also carry the abstract modifier, so
         * an interface gets the interface message and not the abstract-class one. Any other class
         * yields null.
         */
        @JvmStatic
        fun describeInstantiationFailure(rawType: Class<*>): String? {
            val modifiers = rawType.modifiers
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + rawType.name
            }
            if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " +
                    rawType.name + "\nSee " + GsonHelpers.troubleshootingUrl("r8-abstract-class")
            }
            return null
        }

        @JvmStatic
        fun getInstance(context: Context): ResourceHolder {
            // The first check skips locking once the instance exists, and the second check inside
            // the lock stops two racing threads from both building one. The application context is
            // stored so the singleton does not keep an Activity alive.
            if (instance == null) {
                synchronized(ResourceHolder::class.java) {
                    if (instance == null) {
                        instance = ResourceHolder(context.applicationContext, 0)
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun disconnect(holder: ResourceHolder) {
            // Locks on secondary. Because primary is cleared only when it was non-null, a repeated
            // disconnect does nothing, and flushPendingCommands runs only after a real disconnect.
            synchronized(holder.secondary!!) {
                val client = holder.primary as d6_2?
                if (client != null) {
                    client.l()
                    holder.primary = null
                    Binder.flushPendingCommands()
                }
            }
        }
    }

    /**
     * Gson role (type 1): primary is the map looked up by type and raw type, secondary is the
     * filter list, and flag set to true makes the last step of createConstructor use the
     * Unsafe-style fallback.
     */
    constructor(y: Map<*, *>, list: List<*>) {
        this.type = 1
        this.primary = y
        this.flag = true
        this.secondary = list
    }

    /**
     * Tries strategies from most to least specific and returns the first one that is not null:
     * EnumSet and EnumMap handlers, then a reflective no-args constructor, then default collection
     * and map implementations, then an interface or abstract-class error, and finally the fallback
     * that flag selects. For example, the raw type List is abstract, so the no-args step returns
     * null and the collection branch picks ListBuilderHolder(11).
     */
    fun createConstructor(token: TypeToken<*>): ObjectConstructor {
        val type = token.type
        val rawType = token.rawType
        val map = primary as Map<Any?, Any?>
        FormatUtil.checkValue(map[type])
        FormatUtil.checkValue(map[rawType])
        val assignableFrom = EnumSet::class.java.isAssignableFrom(rawType)
        val n: ObjectConstructor? = if (assignableFrom) {
            RequestQueueHolder(4, type)
        } else if (rawType == EnumMap::class.java) {
            DelegatingHolder(type)
        } else {
            null
        }
        if (n != null) {
            return n
        }
        GsonHelpers.checkFilters(secondary as List<*>)
        // The anonymous object only gives the no-args lookup its own early returns. Abstract types
        // and types without a no-args constructor yield null so that later strategies can run.
        val n1: ObjectConstructor? = object : Object() {
            fun create(): ObjectConstructor? {
                if (Modifier.isAbstract(rawType.modifiers)) {
                    return null
                }
                val declaredConstructor = try {
                    rawType.getDeclaredConstructor()
                } catch (e: NoSuchMethodException) {
                    return null
                }
                val accessor = ReflectionSupport.accessor
                val s1 = try {
                    // A failure of setAccessible is not thrown here. It becomes an
                    // ErrorConstructor that carries a message naming the constructor and the
                    // cause.
                    declaredConstructor.isAccessible = true
                    null
                } catch (e: Exception) {
                    "Failed making constructor '" + ReflectionSupport.describe(declaredConstructor) +
                        "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                        e.message + ReflectionSupport.troubleshootingSuffix(e)
                }
                return if (s1 != null) {
                    ErrorConstructor(s1)
                } else {
                    TaggedHolder(7, declaredConstructor)
                }
            }
        }.create()
        if (n1 != null) {
            return n1
        }
        // Subtypes are tested before their supertypes because a type can match several checks. A
        // sorted set must hit SortedSet before Set, and ConcurrentSkipListMap matches
        // ConcurrentNavigableMap, ConcurrentMap and SortedMap, so it gets ListHelper(12).
        val n3: ObjectConstructor? = if (Collection::class.java.isAssignableFrom(rawType)) {
            if (SortedSet::class.java.isAssignableFrom(rawType)) {
                ListBuilderHolder(10)
            } else {
                if (Set::class.java.isAssignableFrom(rawType)) {
                    ListHelper(11)
                } else {
                    if (Queue::class.java.isAssignableFrom(rawType)) {
                        QueueBuilderHolder(11)
                    } else {
                        ListBuilderHolder(11)
                    }
                }
            }
        } else {
            if (Map::class.java.isAssignableFrom(rawType)) {
                if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                    ListHelper(12)
                } else {
                    if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                        QueueBuilderHolder(12)
                    } else {
                        if (SortedMap::class.java.isAssignableFrom(rawType)) {
                            ListBuilderHolder(12)
                        } else {
                            // Only a parameterized map whose first type argument is not assignable
                            // to String gets ListHelper(13). For example, Map<Integer, X> picks
                            // ListHelper(13), while Map<String, X> or a raw Map picks
                            // QueueBuilderHolder(13).
                            if (type is ParameterizedType && !String::class.java.isAssignableFrom(TypeToken.get(type.actualTypeArguments[0]).rawType)) {
                                ListHelper(13)
                            } else {
                                QueueBuilderHolder(13)
                            }
                        }
                    }
                }
            } else {
                null
            }
        }
        if (n3 != null) {
            return n3
        }
        // Reaching this point means no strategy applied, so interfaces and abstract classes get a
        // constructor that carries the explanation.
        val s2 = describeInstantiationFailure(rawType)
        if (s2 != null) {
            val v = ThrowingConstructor()
            v.message = s2
            return v
        }
        // When flag is false, the hint about R8 keep rules is added only if reflection reports
        // zero declared constructors for the raw type.
        return if (this.flag) {
            TaggedHolder(6, rawType)
        } else {
            var s3 = "Unable to create instance of " + rawType +
                "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem."
            if (rawType.declaredConstructors.size == 0) {
                s3 = FileUtils.concat(s3, " Or adjust your R8 configuration to keep the no-args constructor of the class.")
            }
            FailingConstructor(s3, false)
        }
    }

    /**
     * flag is a re-entry guard. It is set before the registry is built and reset in finally even
     * when building throws, so a nested get during RegistryFactory.create throws instead of
     * recursing. The trace section begins before the try and ends in finally, so begin and end
     * always pair.
     */
    override fun get(): Any? {
        if (this.flag) {
            throw IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!")
        }
        PercentUtil.beginTraceSection("Glide registry")
        this.flag = true
        try {
            return RegistryFactory.create(primary as b_2, secondary as ArrayList<*>)
        } finally {
            this.flag = false
            Trace.endSection()
        }
    }

    /**
     * Sets up the role chosen by i. In type 13, primary is a set backed by a WeakHashMap, so it
     * holds requests only weakly, while the ordinary HashSet in secondary keeps paused requests
     * strongly reachable.
     */
    constructor(i: Int) {
        this.type = i
        when (i) {
            5 -> {
                primary = Any()
                secondary = null
                flag = false
            }
            7 -> {
                secondary = AdsExecutors.background
            }
            10 -> {
                primary = ArrayList<Any>()
                secondary = CA.b
                flag = false
            }
            12 -> {
            }
            13 -> {
                primary = Collections.newSetFromMap(WeakHashMap())
                secondary = HashSet<Any>()
            }
            else -> {
                primary = Any()
            }
        }
    }

    constructor(settings: O3) {
        this.type = 4
        this.primary = settings.C()
        this.flag = settings.F()
        this.secondary = settings.A()
        settings.B()
    }

    constructor(executor: ExecutorHolder, reportFullyDrawn: DispatchedAction) {
        this.type = 11
        this.primary = Any()
        this.secondary = ArrayList<Any>()
    }

    constructor(glide: b_2, list: ArrayList<*>, module: c_2) {
        this.type = 3
        this.primary = glide
        this.secondary = list
    }

    /**
     * Stores the string in primary with flag false, and secondary takes the value returned by
     * U3_2.A().
     */
    constructor(str: String) {
        this.type = 4
        this.primary = str
        this.flag = false
        this.secondary = U3_2.A()
        V3_2.zza
    }

    constructor(source: zo, listener: Id) {
        this.type = 8
        this.primary = source
        this.secondary = listener
        this.flag = false
    }

    /**
     * Type 7 stores the background executor in secondary before submitting a task that receives
     * this and the context. Any other type sets up connectivity monitoring.
     */
    constructor(context: Context, i: Int) {
        type = i
        when (type) {
            6 -> {
                secondary = Any()
            }
            7 -> {
                val executor = AdsExecutors.background
                secondary = executor
                executor.execute(t0_2(this, 18, context))
            }
            else -> {
                secondary = HashSet<Any>()
                val managerLambda = ContextLambda(context, 3)
                val managerSupplier = CachedSupplier(managerLambda)
                val listener = ConnectivityListener(this)
                // Both monitor choices get the same cached supplier and listener, so only the API
                // level decides which implementation is used. NetworkMonitor is used from API 24
                // on.
                if (Build.VERSION.SDK_INT >= 24) {
                    val monitor = NetworkMonitor(0)
                    monitor.callback = J4_2(3, monitor)
                    monitor.supplier = managerSupplier
                    monitor.listener = listener
                    primary = monitor
                } else {
                    primary = LegacyNetworkMonitor(context, managerSupplier, listener)
                }
            }
        }
    }

    /**
     * Runs every registered callback while holding the lock on primary, then empties the list so
     * that each callback runs only once. flag is set first and stays true afterwards.
     */
    fun notifyFullyDrawn() {
        synchronized(primary!!) {
            flag = true
            for (callback in secondary as ArrayList<Function0>) {
                callback.invoke()
            }
            (secondary as ArrayList<*>).clear()
        }
    }

    /**
     * If the wrapper's release throws, primary is kept and the error is reported to the optional
     * listener with the tag VT-release. Nothing is rethrown.
     */
    fun release() {
        try {
            (primary as VirtualizerWrapper).release()
            primary = null
        } catch (e: Exception) {
            val listener = secondary as ErrorListener?
            listener?.onError("VT-release")
        }
    }

    /**
     * Strength must lie between 0 and 1000, the range Android's Virtualizer accepts. A value such
     * as 1001 throws, but the catch turns it into a VT-set/get report to the listener, so callers
     * never see the exception.
     */
    fun setStrength(s: Short) {
        try {
            val wrapper = primary as VirtualizerWrapper
            wrapper.checkState("setStrength()")
            if (s < 0 || s > 1000) {
                throw IllegalArgumentException("bad parameter value: strength = " + s.toInt())
            }
            (wrapper.effect as Virtualizer).setStrength(s)
        } catch (e: Exception) {
            val listener = secondary as ErrorListener?
            listener?.onError("VT-set/get")
        }
    }

    /**
     * Does nothing unless l() on secondary returns true. It then records the throwable, passes
     * false to s, hands secondary to a on primary, and calls h only when flag was set in the
     * constructor.
     */
    override fun v(e: Throwable) {
        val lt = secondary as Lt
        if (lt.l()) {
            lt.r(e)
            lt.s(false)
            val ot = primary as Ot
            ot.a(lt)
            if (flag) {
                ot.h()
            }
        }
    }

    constructor(ot: Ot, lt: Lt, flag: Boolean) {
        this.type = 9
        this.primary = ot
        this.secondary = lt
        this.flag = flag
    }

    /**
     * Unlike v, this path has no l() check and marks the object with true before passing it on.
     */
    override fun j(obj: Any?) {
        val lt = secondary as Lt
        lt.s(true)
        val ot = primary as Ot
        ot.a(lt)
        if (flag) {
            ot.h()
        }
    }

    /**
     * The deque is created lazily under the same lock that drainQueue uses, so a task added before
     * the first drain is never lost.
     */
    fun enqueue(task: PendingTask) {
        synchronized(primary!!) {
            if (secondary == null) {
                secondary = ArrayDeque<Any>()
            }
            (secondary as ArrayDeque<PendingTask>).add(task)
        }
    }

    /**
     * flag marks an active drainer, so a second caller returns at once. For example, if thread A
     * is draining and thread B enqueues and then calls drainQueue, B sees flag set and returns,
     * and A later polls B's task.
     */
    fun drainQueue(target: TaskTarget) {
        synchronized(primary!!) {
            if (secondary == null || flag) {
                return
            }
            flag = true
        }
        while (true) {
            var task: PendingTask
            synchronized(primary!!) {
                // The poll and the reset of flag happen under one lock. A task enqueued after an
                // empty poll is therefore seen by the next drainQueue call, and flag is never left
                // set with work waiting.
                task = (secondary as ArrayDeque<PendingTask>).poll() ?: run {
                    flag = false
                    return
                }
            }
            // Tasks run outside the lock, so a task can call enqueue without deadlocking.
            task.run(target)
        }
    }

    /**
     * Returns null until addListener or initLifecycle has created the secondary object.
     */
    fun currentApplication(): Application? {
        synchronized(primary!!) {
            val d5 = secondary as D5_2? ?: return null
            return d5.x
        }
    }

    /**
     * Creates the secondary object the same way initLifecycle does, so these two calls can come in
     * either order.
     */
    fun addListener(listener: E5_2) {
        synchronized(primary!!) {
            if (secondary == null) {
                secondary = D5_2()
            }
            (secondary as D5_2).a(listener)
        }
    }

    /**
     * flag makes this a one-time setup. A context that does not resolve to an Application only
     * logs a warning and leaves flag false, so a later call can still succeed.
     */
    fun initLifecycle(context: Context) {
        synchronized(primary!!) {
            if (flag) {
                return
            }
            val appContext = context.applicationContext ?: context
            val application = appContext as? Application
            if (application == null) {
                AdsLogger.warn("Can not cast Context to Application")
                return
            }
            if (secondary == null) {
                secondary = D5_2()
            }
            val d5 = secondary as D5_2
            // If the shared secondary object was already initialized elsewhere, this only marks
            // flag so the callbacks are not registered twice.
            if (d5.I) {
                flag = true
                return
            }
            // secondary is registered as the application's lifecycle callbacks. When the context
            // is an Activity, it is also handed to c before the application is recorded.
            application.registerActivityLifecycleCallbacks(d5)
            if (context is Activity) {
                d5.c(context)
            }
            d5.x = application
            val n7 = r7_2.Q0
            val l_ = AdsClient.instance.flags.get(n7) as Long?
            d5.J = l_
            d5.I = true
            flag = true
        }
    }

    /**
     * A null request counts as released. Both removals always run, and the request is cleared only
     * if it was in either set. For example, a request found only in the paused set still returns
     * true and is cleared.
     */
    fun release(c: CallbackHolder?): Boolean {
        var removed = true
        if (c == null) {
            return true
        }
        val set = primary as MutableSet<CallbackHolder>
        val removedRequest = set.remove(c)
        if (!(secondary as HashSet<CallbackHolder>).remove(c) && !removedRequest) {
            removed = false
        }
        if (removed) {
            c.clear()
        }
        return removed
    }

    /**
     * Iterates over a snapshot because clear and begin can change the tracked set. Completed or
     * cleared requests are skipped, and the rest are restarted, or parked in the pending set while
     * paused.
     */
    fun restartRequests() {
        val set = primary as Set<CallbackHolder>
        for (c in Snapshots.snapshot(set)) {
            if (!c.isComplete() && !c.isCleared()) {
                c.clear()
                if (!flag) {
                    c.begin()
                } else {
                    (secondary as HashSet<CallbackHolder>).add(c)
                }
            }
        }
    }

    @Synchronized
    fun start() {
        (secondary as Id).a(null)
    }

    /**
     * The synchronized check of flag means that only the first of reportErrorCode,
     * reportErrorMessage and reportAdError dispatches. Later reports on the same instance are
     * dropped.
     */
    @Synchronized
    fun reportErrorCode(i: Int) {
        if (flag) {
            return
        }
        flag = true
        val message = "Error from: " + (primary as zo).a + ", code: " + i
        dispatchError(AdErrorInfo(i, message, "undefined", null, null))
    }

    @Synchronized
    fun reportErrorMessage(i: Int, str: String?) {
        if (flag) {
            return
        }
        flag = true
        // A null message falls back to the same text that reportErrorCode builds.
        val msg = str ?: ("Error from: " + (primary as zo).a + ", code: " + i)
        dispatchError(AdErrorInfo(i, msg, "undefined", null, null))
    }

    /**
     * Does nothing if the secondary object was never created.
     */
    fun release(listener: E5_2) {
        synchronized(primary!!) {
            val d5 = secondary as D5_2?
            d5?.b(listener)
        }
    }

    override fun toString(): String {
        return when (type) {
            1 -> (primary as Map<*, *>).toString()
            // For type 13 the output looks like ResourceHolder@1a2b{numRequests=3,
            // isPaused=false}, where the count is the number of requests still held in the weak
            // set.
            13 -> "${super.toString()}{numRequests=${(primary as Set<*>).size}, isPaused=${flag}}"
            else -> super.toString()
        }
    }

    fun channel(): Activity? {
        synchronized(primary!!) {
            val d5 = secondary as D5_2?
            return d5?.c
        }
    }

    /**
     * Does not check flag, so callers do the one-shot gating. The mode is 3 when the client flag
     * reads true and 1 otherwise.
     */
    @Synchronized
    fun dispatchError(error: AdErrorInfo) {
        val h5 = r7_2.h5
        val enabled = AdsClient.instance.flags.get(h5) as Boolean
        val i = if (true == enabled) 3 else 1
        val failure = zzeff(i, error)
        (secondary as Id).b(failure)
    }

    @Synchronized
    fun reportAdError(error: AdErrorInfo) {
        if (flag) return
        flag = true
        dispatchError(error)
    }
}
