/*
 * Acts as one object with four untyped slots (context, client, callback, store) whose contents
 * depend on how the instance was built, and each group of methods casts those slots to the types
 * it expects. getInstance fills the slots with four trackers. Constructor value 6 fills them with
 * empty containers. Value 8 builds the Lu and DatabaseHolder state that evaluate uses. Any other
 * value sets up request-builder defaults for setUrl, setMethod, setHeader and buildRequest. The
 * remaining methods coalesce requests that share a cache key, post events to a channel, load a
 * banner ad, or wrap action-mode callbacks, and each one throws ClassCastException if the slots
 * hold other types.
 */
package app.main2

import actionmode.ActionModeCallback
import actionmode.ActionModeWrapper
import app.ads5.BannerAdListener
import ads.BannerRequest
import ads.BannerSize
import ads.BannerView
import ads.BaseBannerView
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.DisplayMetrics
import android.util.SparseArray
import android.view.ActionMode
import android.view.Display
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.WindowManager
import arraymaps.CompactMap
import arraymaps.LongKeyMap
import arraymaps.SimpleMap
import channels.ClosedResult
import channels.FailedResult
import channels.MessageChannel
import collections.EmptyMap
import com.google.android.gms.internal.ads.Lu
import com.google.android.gms.internal.measurement.A2_2
import com.google.android.gms.internal.measurement.C4_2
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.F_2
import com.google.android.gms.internal.measurement.H1_2
import com.google.android.gms.internal.measurement.U_2
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.n0_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.t
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import coroutines.Builders
import coroutines.TaskScope
import delivery.ResponseDelivery
import events.Event
import events.EventLoop
import executors.TaskRunner
import headers.VisualizerThemeComponent
import app.delegate.DelegatingHolder
import http.UrlBuilder
import http.WebUrl
import httpmethods.HttpMethods
import httprequest.HttpRequest
import httpsupport.HeaderChecks
import httpsupport.RequestPayload
import database.DatabaseHolder
import java.util.Collections
import java.util.concurrent.BlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import strings.Intrinsics
import strings.r_2
import kotlinx.coroutines.channels.ClosedSendChannelException
import menus.MenuItemWrapper
import menus.MenuModel
import menus.MenuWrapper
import menuitems.CompatMenuItem
import app.ads3.ActionHandler
import app.media.PlayerPrefs
import requestqueue.CacheDispatcher
import requestqueue.CacheEntry
import requestqueue.Request
import requestqueue.RequestLog
import requestqueue.Response

class BannerAdHelper() : ActionModeCallback {
    companion object {
        @JvmField
        var instance: BannerAdHelper? = null

        /**
         * Synchronized on the companion, so concurrent first calls build only one helper, and
         * later calls ignore their arguments and return the stored instance. The trackers get the
         * application context, so the singleton does not keep the caller's Activity or another
         * short-lived context alive.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, executor: TaskRunner): BannerAdHelper {
            if (instance == null) {
                val helper = BannerAdHelper()
                val applicationContext = context.applicationContext
                helper.callback = ChargingStateTracker(applicationContext, executor)
                helper.context = BatteryLevelTracker(applicationContext, executor)
                helper.client = NetworkStateTracker(applicationContext, executor)
                helper.store = StorageStateTracker(applicationContext, executor)
                instance = helper
            }
            return instance!!
        }
    }

    // Shared slots; what each one holds depends on the constructor and the feature using this instance.
    var context: Any? = null
    var client: Any? = null
    var callback: Any? = null
    var store: Any? = null
    private var requestBody: RequestPayload? = null

    constructor(g: Int) : this() {
        val method = g
        when (method) {
            6 -> {
                callback = CompactMap()
                this.context = SparseArray<Any>()
                client = LongKeyMap()
                store = CompactMap()
            }
            8 -> {
                // callback ends up holding lu. The groups t(0) to t(5) and t(7) are each filled
                // with F_2 constants and passed to lu.M, while t(6) is assigned to lu.y instead.
                val lu = Lu(12, false)
                lu.x = HashMap<Any?, Any?>()
                lu.y = t(6)
                val bitwiseOps = t(0)
                bitwiseOps.a.apply {
                    add(F_2.BITWISE_AND)
                    add(F_2.BITWISE_LEFT_SHIFT)
                    add(F_2.BITWISE_NOT)
                    add(F_2.BITWISE_OR)
                    add(F_2.BITWISE_RIGHT_SHIFT)
                    add(F_2.BITWISE_UNSIGNED_RIGHT_SHIFT)
                    add(F_2.BITWISE_XOR)
                }
                lu.M(bitwiseOps)
                val comparisonOps = t(1)
                comparisonOps.a.apply {
                    add(F_2.EQUALS)
                    add(F_2.GREATER_THAN)
                    add(F_2.GREATER_THAN_EQUALS)
                    add(F_2.IDENTITY_EQUALS)
                    add(F_2.IDENTITY_NOT_EQUALS)
                    add(F_2.LESS_THAN)
                    add(F_2.LESS_THAN_EQUALS)
                    add(F_2.NOT_EQUALS)
                }
                lu.M(comparisonOps)
                val controlOps = t(2)
                controlOps.a.apply {
                    add(F_2.APPLY)
                    add(F_2.BLOCK)
                    add(F_2.BREAK)
                    add(F_2.CASE)
                    add(F_2.DEFAULT)
                    add(F_2.CONTINUE)
                    add(F_2.DEFINE_FUNCTION)
                    add(F_2.FN)
                    add(F_2.IF)
                    add(F_2.QUOTE)
                    add(F_2.RETURN)
                    add(F_2.SWITCH)
                    add(F_2.TERNARY)
                }
                lu.M(controlOps)
                val logicalOps = t(3)
                logicalOps.a.apply {
                    add(F_2.AND)
                    add(F_2.NOT)
                    add(F_2.OR)
                }
                lu.M(logicalOps)
                val loopOps = t(4)
                loopOps.a.apply {
                    add(F_2.FOR_IN)
                    add(F_2.FOR_IN_CONST)
                    add(F_2.FOR_IN_LET)
                    add(F_2.FOR_LET)
                    add(F_2.FOR_OF)
                    add(F_2.FOR_OF_CONST)
                    add(F_2.FOR_OF_LET)
                    add(F_2.WHILE)
                }
                lu.M(loopOps)
                val mathOps = t(5)
                mathOps.a.apply {
                    add(F_2.ADD)
                    add(F_2.DIVIDE)
                    add(F_2.MODULUS)
                    add(F_2.MULTIPLY)
                    add(F_2.NEGATE)
                    add(F_2.POST_DECREMENT)
                    add(F_2.POST_INCREMENT)
                    add(F_2.PRE_DECREMENT)
                    add(F_2.PRE_INCREMENT)
                    add(F_2.SUBTRACT)
                }
                lu.M(mathOps)
                val variableOps = t(7)
                variableOps.a.apply {
                    add(F_2.ASSIGN)
                    add(F_2.CONST)
                    add(F_2.CREATE_ARRAY)
                    add(F_2.CREATE_OBJECT)
                    add(F_2.EXPRESSION_LIST)
                    add(F_2.GET)
                    add(F_2.GET_INDEX)
                    add(F_2.GET_PROPERTY)
                    add(F_2.NULL)
                    add(F_2.SET_PROPERTY)
                    add(F_2.TYPEOF)
                    add(F_2.UNDEFINED)
                    add(F_2.VAR)
                }
                lu.M(variableOps)
                this.callback = lu
                // client holds the root DatabaseHolder and context holds a child made from it.
                // require and runtime.counter are defined on the root, and the registry map gets
                // its internal.platform entry after require already refers to that registry.
                val databaseHolder = DatabaseHolder(null, lu).also { this.client = it }
                this.context = databaseHolder.newChild()
                val moduleRegistry = A2_2()
                moduleRegistry.a = HashMap<Any?, Any?>()
                this.store = moduleRegistry
                databaseHolder.define("require", C4_2(moduleRegistry))
                val n0 = n0_2()
                (moduleRegistry.a as HashMap<String, Any>)["internal.platform"] = n0
                databaseHolder.define("runtime.counter", h_2(0.0))
            }
            else -> {
                // Request-builder defaults: the method is GET, the tags map is empty and is copied
                // by buildRequest, and the header set is empty. callback stays null until setUrl
                // runs, so buildRequest fails before then.
                store = LinkedHashMap<kotlin.reflect.KClass<*>, Any>()
                context = "GET"
                client = VisualizerThemeComponent()
            }
        }
    }

    /**
     * Passes the wrapped ActionMode.Callback the same ActionModeWrapper that create and prepare
     * received for this mode, because findOrCreateWrapper matches by identity; the wrapper remains
     * in the client list afterwards.
     */
    override fun onDestroyActionMode(mode: ActionHandler) {
        val shellModeWrapper = findOrCreateWrapper(mode)
        (callback as ActionMode.Callback).onDestroyActionMode(shellModeWrapper)
    }

    /**
     * Replaces rather than appends: once both checks pass, every earlier value for name is removed
     * and a single value is added. For example, setHeader("Accept", "a") followed by
     * setHeader("Accept", "b") leaves only b. A failing check throws before any header changes.
     */
    fun setHeader(name: String, value: String) {
        val jalveMexComponent = client as VisualizerThemeComponent
        HeaderChecks.checkName(name)
        HeaderChecks.checkValue(value, name)
        jalveMexComponent.removeAll(name)
        jalveMexComponent.addLenient(name, value)
    }

    /**
     * setUrl must run first, otherwise checkNotNull throws with "url == null". Tags are copied
     * into a new LinkedHashMap before wrapping, so later changes to store do not reach a request
     * already built, and the shared EmptyMap is used when there are no tags.
     */
    fun buildRequest(): HttpRequest {
        val url = checkNotNull(callback as WebUrl?) { "url == null" }
        val method = context as String
        val headers = (client as VisualizerThemeComponent).build()
        val tags = store as LinkedHashMap<Any?, Any?>
        val immutableTags: Map<*, *> = if (tags.isEmpty()) {
            EmptyMap.INSTANCE
        } else {
            Collections.unmodifiableMap(LinkedHashMap(tags))
        }
        return HttpRequest(url, method, headers, requestBody, immutableTags)
    }

    /**
     * Expects callback to be a Context and context a PlayerPrefs. The layout is hidden when the
     * can_request_ads preference is false or absent, when the user is VIP, or when no network is
     * connected or connecting; only otherwise is a banner added and loaded.
     */
    fun loadBannerAd(layout: ViewGroup) {
        val activity = callback as Context
        val canRequestAds: Boolean =
            PlayerPrefs(activity).preferences.getBoolean("can_request_ads", false)
        if (!canRequestAds) {
            layout.gone()
            return
        }
        if (!(context as PlayerPrefs).isVip()) {
            val systemService = activity.getSystemService("connectivity") as ConnectivityManager
            val activeNetworkInfo: NetworkInfo? =
                systemService.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                val windowManager = activity.getSystemService("window") as WindowManager
                val defaultDisplay: Display = windowManager.defaultDisplay
                val displayMetrics = DisplayMetrics()
                defaultDisplay.getMetrics(displayMetrics)
                val density: Float = displayMetrics.density
                val width = layout.width.toFloat()
                // Before layout the width is still 0, so fall back to the screen width.
                val availableWidth = if (width == 0.0f) displayMetrics.widthPixels.toFloat() else width
                // Converts the width from pixels to dp. For example, an unmeasured layout on a
                // 1080-pixel-wide screen with density 2.75 gives 1080 / 2.75 = 392.7, which
                // truncates to 392.
                val adWidth: Int = (availableWidth / density).toInt()
                // Overwrites store and client with the ad size and the new view, so these slots no
                // longer hold what the constructor put there.
                store = BannerSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
                val adView: BaseBannerView = BannerView(activity)
                client = adView
                adView.setAdListener(BannerAdListener(layout))
                layout.addView(client as BannerView)
                (client as BannerView?)?.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                (client as BannerView?)?.setAdSize((store as BannerSize?)!!)
                (client as BannerView?)?.load(BannerRequest(DelegatingHolder(12)))
                // Returning here skips the gone() call below, which every other path reaches.
                return
            }
        }
        layout.gone()
    }

    /**
     * Returns true when the request is parked behind one already in flight for the same cache key,
     * and false when the caller should send it to the network. Trace: A with key k finds no entry,
     * so k maps to null and false is returned. B with key k then finds the entry, the null becomes
     * a new list [B], and true is returned. Locking matches onRequestFinished, so a key cannot be
     * released while a request is being parked.
     */
    @Synchronized
    fun enqueueOrHold(request: Request): Boolean {
        val cacheKey = request.cacheKey()
        if ((callback as HashMap<String, Any?>).containsKey(cacheKey)) {
            var arrayList = (callback as HashMap<String, Any?>)[cacheKey] as MutableList<Request>?
            if (arrayList == null) {
                arrayList = ArrayList()
            }

            request.addMarker("waiting-for-response")
            arrayList.add(request)
            (callback as HashMap<String, Any?>)[cacheKey] = arrayList
            if (RequestLog.enabled) {
                RequestLog.verbose("Request for cacheKey=%s is in flight, putting on hold.", cacheKey)
            }
            return true
        }
        (callback as HashMap<String, Any?>).put(cacheKey, null)
        // Registers this helper as the request's complete listener; onRequestFinished does the
        // same for each held request it resends.
        request.setCompleteListener(this)
        if (RequestLog.enabled) {
            RequestLog.verbose("new request, sending to network %s", cacheKey)
        }
        return false
    }

    /**
     * An empty method is rejected first. A null body is refused for POST, PUT, PATCH, PROPPATCH
     * and REPORT, and a non-null body is refused wherever HttpMethods.permitsRequestBody says no.
     * For example, GET with no body passes, while POST with no body throws
     * IllegalArgumentException. Method and body are stored only after both checks, so a rejected
     * call changes nothing.
     */
    fun setMethod(method: String, body: RequestPayload?) {
        require(method.isNotEmpty()) { "method.isEmpty() == true" }
        if (body == null) {
            require(!(method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" || method == "REPORT")) {
                "method $method must have a request body."
            }
        } else {
            require(HttpMethods.permitsRequestBody(method)) { "method $method must not have a request body." }
        }
        context = method
        requestBody = body
    }

    /**
     * offer does not suspend. A closed channel rethrows its close cause, or throws
     * ClosedSendChannelException when it closed without one, and a failed offer throws
     * IllegalStateException. Expects client to be a MessageChannel, store an AtomicInteger and
     * callback a TaskScope.
     */
    fun sendToChannel(event: Event) {
        val result = (client as MessageChannel).offer(event)
        if (result is ClosedResult) {
            throw result.cause
                ?: ClosedSendChannelException("Channel was closed normally")
        }
        if (result is FailedResult) {
            throw IllegalStateException("Check failed.")
        }
        // Only the first pending event starts the consumer.
        if ((store as AtomicInteger).getAndIncrement() == 0) {
            // A counter at 0 becomes 1 and launches one EventLoop. A following event reads 1,
            // leaves 2 and launches nothing.
            val eventLoop = EventLoop(this, null)
            Builders.launch(callback as TaskScope, null, eventLoop, 3)
        }
    }

    /**
     * Releases one held request at a time: it takes the waiting list for the key, resends the
     * list's first request and puts the rest back under the key. Continuing the trace, when A
     * finishes with [B] waiting, B is removed, k maps to an empty list and B goes on the queue.
     * Because k still has an entry, a later C with key k is held until B finishes. A missing or
     * empty list just drops the key.
     */
    @Synchronized
    fun onRequestFinished(request: Request) {
        val cacheKey = request.cacheKey()
        val arrayList = (callback as HashMap<String, MutableList<Request>?>).remove(cacheKey)
        if (!arrayList.isNullOrEmpty()) {
            if (RequestLog.enabled) {
                RequestLog.debug("%d waiting requests for cacheKey=%s; resend to network", arrayList.size, cacheKey)
            }
            val remove = arrayList.removeAt(0)
            (this.callback as HashMap<String, MutableList<Request>?>)[cacheKey] = arrayList
            remove.setCompleteListener(this)
            // Nothing is queued here unless client holds a dispatcher and store holds a
            // BlockingQueue.
            if (client != null && store != null) {
                val storeInstance = store as BlockingQueue<Request>

                try {
                    storeInstance.put(remove)
                } catch (e: InterruptedException) {
                    RequestLog.error("Couldn't add request to queue. %s", e.toString())
                    Thread.currentThread().interrupt()
                    (client as CacheDispatcher).quit()
                }
            }
        }
    }

    /**
     * Caches menu wrappers in store, keyed by the menu, so repeated prepare calls for one menu
     * reuse a single MenuWrapper instead of allocating a new one each time.
     */
    override fun onPrepareActionMode(mode: ActionHandler, menu: Menu): Boolean {
        val shellModeWrapper = findOrCreateWrapper(mode)
        val menus = store as SimpleMap<Any?, Menu?>
        var menuWrapper = menus.get(menu)
        if (menuWrapper == null) {
            menuWrapper = MenuWrapper(context as Context, menu as MenuModel)
            menus.put(menu, menuWrapper)
        }
        return (callback as ActionMode.Callback).onPrepareActionMode(shellModeWrapper, menuWrapper)
    }

    /**
     * Item wrappers are not cached: each click builds a new MenuItemWrapper around the item.
     */
    override fun onActionItemClicked(mode: ActionHandler, item: MenuItem): Boolean {
        val shellModeWrapper = findOrCreateWrapper(mode)
        return (callback as ActionMode.Callback).onActionItemClicked(
            shellModeWrapper,
            MenuItemWrapper(context as Context, item as CompatMenuItem)
        )
    }

    /**
     * A response counts as fresh only when its cache entry exists and its ttl is at or after the
     * current time in milliseconds; with no entry it is not fresh. A stale response releases a
     * single waiter through onRequestFinished so that waiter can go to the network. A fresh one is
     * posted to every waiting request at once, and the key is cleared.
     */
    fun deliverResponse(request: Request, response: Response) {
        // A cache entry that has not expired yet can be handed to all waiting requests.
        val isFresh = (response.cacheEntry as CacheEntry?)?.ttl?.let {
            it >= System.currentTimeMillis()
        } ?: false
        if (!isFresh) {
            onRequestFinished(request)
        } else {
            var remove: MutableList<Request>? = null
            val cacheKey = request.cacheKey()
            // Only the map removal is locked, and responses are posted outside the lock, so
            // delivery does not hold up enqueueOrHold or onRequestFinished.
            synchronized(this) {
                remove = (callback as HashMap<String, MutableList<Request>?>).remove(cacheKey)
            }
            if (remove != null) {
                if (RequestLog.enabled) {
                    RequestLog.debug(
                        "Releasing %d waiting requests for cacheKey=%s.",
                        remove!!.size,
                        cacheKey
                    )
                }
                // Each held request gets the same response object through the ResponseDelivery in
                // context. The request passed in is not among them, since enqueueOrHold only lists
                // requests that were held.
                val iterator = remove!!.iterator()
                while (iterator.hasNext()) {
                    (context as ResponseDelivery).postResponse(iterator.next(), response, null)
                }
            }
        }
    }

    /**
     * Uses the same cached lookup as onPrepareActionMode, but here the menu arrives as a MenuModel
     * and goes to MenuWrapper without a cast; the wrapped callback's result decides whether the
     * mode starts.
     */
    override fun onCreateActionMode(mode: ActionHandler, menu: MenuModel): Boolean {
        val shellModeWrapper = findOrCreateWrapper(mode)
        val menus = store as SimpleMap<Any?, Menu?>
        var menuWrapper = menus.get(menu)
        if (menuWrapper == null) {
            menuWrapper = MenuWrapper(context as Context, menu)
            menus.put(menu, menuWrapper)
        }
        return (callback as ActionMode.Callback).onCreateActionMode(shellModeWrapper, menuWrapper)
    }

    /**
     * Scans the client list in order, matching by reference rather than equals and skipping null
     * entries. A miss appends a new ActionModeWrapper, so each distinct mode object gets one
     * wrapper while the list keeps it; nothing here ever removes entries.
     */
    fun findOrCreateWrapper(mode: ActionHandler): ActionModeWrapper {
        val arrayList = client as ArrayList<ActionModeWrapper?>
        val size = arrayList.size
        for (i in 0 until size) {
            val shellModeWrapper = arrayList[i]
            if (shellModeWrapper != null && shellModeWrapper.mode === mode) {
                return shellModeWrapper
            }
        }
        val shellModeWrapper = ActionModeWrapper(context as Context, mode)
        arrayList.add(shellModeWrapper)
        return shellModeWrapper
    }

    fun setUrl(url: String) {
        // WebSocket schemes are mapped onto their HTTP equivalents.
        val url2: String = if (r_2.l(url, "ws:", true)) {
            val substring = url.substring(3)
            Intrinsics.f(substring, "http:")
        } else if (r_2.l(url, "wss:", true)) {
            val substring2 = url.substring(4)
            Intrinsics.f(substring2, "https:")
        } else {
            url
        }
        val builder = UrlBuilder()
        builder.parse(null, url2)
        callback = builder.build()
    }

    /**
     * Unlike setHeader, the name is not validated before removal.
     */
    fun removeHeader(name: String) {
        (client as VisualizerThemeComponent).removeAll(name)
    }

    /**
     * Walks the values in order and returns the last result; with no values the loop never runs
     * and o_2.r is returned. A result that is an r_2 or p_2 instance is replaced by what the Lu in
     * callback returns for it. The context parameter shadows the property of the same name, so the
     * DatabaseHolder passed in goes to K, while client supplies the one given to U_2.g.
     */
    fun evaluate(
        context: DatabaseHolder,
        vararg values: D1_2
    ): o_2 {
        var lastValue: o_2 = o_2.r
        for (i in values.indices) {
            val value = values[i]
            lastValue = H1_2.f(value)
            U_2.g(client as DatabaseHolder)
            if (lastValue !is com.google.android.gms.internal.measurement.r_2 &&
                lastValue !is com.google.android.gms.internal.measurement.p_2
            ) continue
            lastValue = (callback as Lu).K(context, lastValue)
        }
        return lastValue
    }
}
