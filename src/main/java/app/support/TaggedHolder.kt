/*
 * Adapts one stored object to many unrelated callback, factory and listener interfaces. Each
 * secondary constructor fixes a numeric kind and a payload, and each interface method casts value
 * to the one type it works with, so calling a method on an instance built around a different
 * payload fails with a ClassCastException. Only buildLoader and construct branch on kind; every
 * other method depends on the payload type alone. Methods forward their work to the payload, such
 * as sending a telemetry parcel over a binder, closing menu panels, writing a JSON body or handing
 * out job ids from a stored counter, and keep no state besides kind and value.
 */
package app.support

import adcallbacks.NativeAdListener
import ads.NativeAdController
import adsjson.Digests
import adsjson.JsonSettings
import adsjson.JsonWritable
import analytics.EventConnector
import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import android.view.View
import android.view.WindowInsetsController
import androidx.lifecycle.b0_2
import androidx.profileinstaller.ProfileInstallReceiver
import prefs.WorkDatabase
import billing.BillingOutcome
import billing.Carrier
import billing.Entry
import binder.ParcelSupport
import chips.CheckedChangeListener
import com.google.android.gms.internal.ads.Id
import com.google.android.gms.internal.ads.qb
import com.google.android.gms.internal.ads.w3_2
import com.google.android.gms.internal.ads.zzapy
import com.google.android.material.chip.ChipGroup
import construction.Allocator
import construction.InstanceFactory
import crashevents.EventSink
import fontquery.FontQuery
import gmsapi.ClientCall
import gmsclient.TelemetryPayload
import helpers.ContextHelper
import hooks.Hook
import insets.InsetsHandle
import java.io.IOException
import java.io.Serializable
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import launcher.Launch
import loaders.FetcherFactory
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.ResourceUriLoader
import loaders.UriModelLoader
import measurement.ConsentStatus
import measurement.ConsentStatuses
import measurement.EventInterceptor
import measurement.EventLogger
import menus.MenuCallback
import menus.MenuModel
import panels.PanelHost
import panels.PanelState
import prefs.KeyValue
import profile.InstallCallback
import providers.LazyValue
import reflecthelp.ReflectHelper
import scheduling.Checks
import scheduling.PooledQuery
import scheduling.QueryPool
import scheduling.QueryRunner
import scheduling.QuerySource
import search.SearchFragment
import searchmodel.SearchTask
import app.sessions.SessionEvent
import tasks.PendingTask
import tasks.TaskResult
import telemetry.LoggingClient
import telemetry.LoggingService
import transforms.PayloadTransform
import transforms.ScheduleCallback
import transport.EventEnvelope
import transport.EventPriority
import transport.PayloadFormat
import transport.TransportSource
import billing.ResultListener
import util.ValueChecks
import widgets.QueryTextListener

/**
 * value is mutable and nullable, and isEmpty reports only whether it is null; several constructors
 * replace it after delegating, so the payload passed to the primary constructor is not always the
 * final one.
 */
class TaggedHolder(
    // Selects which behaviour the kind-dependent members use.
    @JvmField val kind: Int,
    @JvmField var value: Any?
) : ClientCall, FontQuery, QueryTextListener, InstanceFactory, QuerySource, CheckedChangeListener,
    EventInterceptor, Hook, ResultListener, EventSink,
    androidx.databinding.m_2<Any?>, InstallCallback, w3_2, JsonWritable, MenuCallback, NativeAdListener, LoaderFactory,
    FetcherFactory {

    /**
     * Kind 14 starts with a fresh PendingTask as its payload.
     */
    constructor() : this(14, PendingTask())

    constructor(kind: Int) : this(kind, null)

    /**
     * Stores the carrier's payload rather than the carrier itself, under kind 1.
     */
    constructor(carrier: Carrier) : this(1, carrier.payload)

    /**
     * Delegates with a null payload, then stores a y_2 built from the binding, the index, this
     * holder and the queue.
     */
    constructor(binding: androidx.databinding.x_2?, i: Int, queue: ReferenceQueue<androidx.databinding.x_2>?) : this(19, null) {
        value = androidx.databinding.y_2(binding, i, this, queue)
    }

    /**
     * Copies source.a into a new HashMap and wraps it read-only, so later changes to the source
     * map do not show through this holder.
     */
    constructor(source: com.bumptech.glide.f_2) : this(21, Collections.unmodifiableMap(HashMap(source.a)))

    constructor(context: Context) : this(26, ContextHelper(context, 23))

    constructor(transportFactoryProvider: LazyValue) : this(3, transportFactoryProvider)

    /**
     * From API 30 the view is wrapped in an InsetsHandle with its view set; older releases get a
     * Carrier holding the view. Both cases use kind 16, so kind alone does not tell which payload
     * type is stored.
     */
    constructor(view: View) : this(16, null) {
        value = if (Build.VERSION.SDK_INT >= 30) InsetsHandle(
            14, view
        ).apply {
            this.view = view
        } else Carrier(
            14,
            view
        )
    }

    /**
     * Shares kind 16 with the View constructor but always builds an InsetsHandle that has no view
     * and holds the given controller.
     */
    constructor(controller: WindowInsetsController?) : this(16, null) {
        value = InsetsHandle(14, null).apply {
            this.controller = controller
        }
    }

    /**
     * The acquired client may be null when no provider matches the uri; query and close both allow
     * for that, and close releases the client.
     */
    constructor(context: Context, uri: Uri) : this(13, context.contentResolver.acquireUnstableContentProviderClient(uri))

    /**
     * The payload must be a QuerySource; the pool default is checked for null before the
     * PooledQuery is built around both.
     */
    override fun create(): Any? {
        val defaultEntry = QueryPool.DEFAULT
        Checks.checkNotNull(defaultEntry)
        return PooledQuery(value as QuerySource, defaultEntry)
    }

    /**
     * Writes the interface token, then a presence flag (0 for a null payload, or 1 followed by its
     * parcel form), and transacts code 1 with flag 1, a one-way call, so no reply parcel is
     * passed. The parcel is recycled even if transact throws, and the task result is set to null
     * only after the send succeeds.
     */
    override fun accept(client: Any?, taskResult: Any?) {
        client as LoggingClient
        taskResult as TaskResult
        val service = client.service as LoggingService
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.descriptor)
        val flag = ParcelSupport.FLAG
        val payload = value as TelemetryPayload?
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, 0)
        }
        try {
            service.remote.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        taskResult.setResult(null)
    }

    /**
     * Returns null when no client was acquired. Otherwise the provider is queried with the fixed
     * selection "query = ?", so selectionArgs should hold one value; a RemoteException is logged
     * and also yields null.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selectionArgs: Array<out String>?): Cursor? {
        return value?.run {
            try {
                (value as ContentProviderClient).query(uri, projection, "query = ?", selectionArgs, null, null)
            } catch (e: RemoteException) {
                Log.w("FontsProvider", "Unable to query the content provider", e)
                null
            }
        }
    }

    /**
     * Only a null or empty origin is accepted, and the params are then logged as an "_err" event
     * under origin "auto" with the current wall-clock time; any non-empty origin throws
     * IllegalStateException.
     */
    override fun onEvent(origin: String?, name: String?, params: Bundle?) {
        val isEmpty = TextUtils.isEmpty(origin)
        val x = value as EventLogger

        if (isEmpty) {
            x.logInternal("auto", "_err", params, true, true, System.currentTimeMillis())
        } else {
            throw IllegalStateException("Unexpected call on client side")
        }
    }



    override fun onCheckedChanged(group: ChipGroup, checkedIds: ArrayList<*>) {
        val x = value as ChipGroup
        if (x.H.c) {
            x.checkedChipId
            throw NullPointerException()
        }
    }

    /**
     * Does nothing when no client was acquired.
     */
    override fun close() {
        (value as ContentProviderClient?)?.release()
    }

    /**
     * Panels are matched against the root menu, so a submenu is first replaced by its root.
     * Example: closing submenu S of root R finds the panel whose menu is R, reports it closed with
     * R, then closes it fully whatever closeAll says; closing R itself passes closeAll through. A
     * null panel list or no match does nothing.
     */
    override fun onCloseMenu(menu: MenuModel, closeAll: Boolean) {
        var menu = menu
        val rootMenu = menu.rootMenu
        val isSubMenu = rootMenu != menu
        if (isSubMenu) {
            menu = rootMenu
        }
        val x = value as PanelHost
        val panels = x.panels
        val length = panels?.size ?: 0
        var panel: PanelState? = null
        for (i in 0 until length) {
            val candidate = panels?.get(i)
            if (candidate != null && candidate.menu == menu) {
                panel = candidate
                break
            }
        }
        if (panel != null) {
            if (isSubMenu) {
                x.callOnPanelClosed(panel.featureId, panel, rootMenu)
                x.closePanel(panel, true)
            } else {
                x.closePanel(panel, closeAll)
            }
        }
    }

    /**
     * Codes outside the table, including 9, map to an empty name. Codes 6, 7 and 8 log at error
     * level with data cast to a Throwable, all others at debug level, and every code is then
     * stored on the receiver.
     */
    override fun onResultReceived(code: Int, data: Serializable?) {
        val tag = "ProfileInstaller"

        val str: String = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if ((code == 6) || (code == 7) || (code == 8)) {
            Log.e(tag, str, data as Throwable?)
        } else {
            Log.d(tag, str)
        }

        (value as ProfileInstallReceiver).setResultCode(code)
    }


        /**
         * Writes a "params" object. Payloads under 10000 bytes go out whole as Base64 in "body";
         * larger ones are represented only by an MD5 digest of the Base64 text, left out if the
         * digest is null. Example: 9000 bytes are inlined, 12000 are digested. "bodylength" always
         * holds the raw byte count, never the encoded length.
         */
        @Throws(IOException::class)
    override fun writeTo(writer: JsonWriter) {
        val settings = JsonSettings.DEFAULT

        writer.name("params").beginObject()

        val x = value as ByteArray
        val length = x.size
        val encodeToString = Base64.encodeToString(x, 0)

        if (length < 10000) {
            writer.name("body").value(encodeToString)
        } else {
            val digest = Digests.hash(
                encodeToString,
                "MD5"
            )
            if (digest != null) {
                writer.name("bodydigest").value(digest)
            }
        }
        writer.name("bodylength").value(length.toLong())
        writer.endObject()
    }


    /**
     * Builds an a_2 fetcher from the stored ContentResolver, the uri and 0.
     */
    override fun buildFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(value as ContentResolver, uri, 0)
    }

    override fun h(item: zzapy) {
        (value as Id).b(item)
    }

    override fun i(target: Any?) {
        ValueChecks.verify(target)
        throw NullPointerException()
    }

    /**
     * The controller is marked finished before the ad is handed to adData.
     */
    override fun onNativeAdLoaded(nativeAd: qb) {

        (value as NativeAdController).apply {
            finished = true
            adData.j(nativeAd)
        }
    }
    /**
     * The controller is marked finished only when a network is connected or connecting; in either
     * case adData.j receives null.
     */
    override fun onAdFailedToLoad() {
        val x = value as NativeAdController
        val context: Context = x.context
        val systemService =
            context.getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo = systemService.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
            x.finished = true
        }

        x.adData.j(null)
    }

    /**
     * Kind 28 expects a Resources payload and wraps the registry's Uri-to-AssetFileDescriptor
     * loader in a ResourceUriLoader; any other kind wraps this holder in a UriModelLoader.
     */
    override fun buildLoader(registry: LoaderRegistry): Loader {
        return when (kind) {
            28 -> {
                val loader = registry.build(Uri::class.java, AssetFileDescriptor::class.java)
                ResourceUriLoader(value as Resources, loader)
            }
            else -> UriModelLoader(this)
        }
    }

    /**
     * Clears the runner's busy flag under its lock whatever the billing outcome, so the flag is
     * never read half-updated by another thread using the same lock.
     */
    override fun onResult(result: BillingOutcome) {
        (value as QueryRunner).apply {
            synchronized(lock) {
                busy = false
            }
        }
    }

    override fun n(target: Any?) {
        ValueChecks.verify(target)
        throw NullPointerException()
    }

    /**
     * Null or empty text is ignored. Otherwise the view model's query is updated, the current
     * result list is cleared in place if present, and a SearchTask carrying the text and a new
     * empty list is started with b0_2.h(viewModel) and argument 3.
     */
    override fun onQueryChanged(text: String?) {
        if (text != null && text.isNotEmpty()) {
            val viewModel = (value as SearchFragment).viewModel


            viewModel.query.j(text)
            (viewModel.results.d() as ArrayList<*>?)?.clear()

            Launch.start(b0_2.h(viewModel), null, SearchTask(viewModel, text, ArrayList<Any>(), null), 3)
        }
    }


    /**
     * Only logs; no result code is stored here.
     */
    override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")

    }


    /**
     * Forwards the bundle as an "_ae" event under origin "clx".
     */
    override fun logAppException(bundle: Bundle?) {
        (value as EventConnector).logEvent("clx", "_ae", bundle)
    }

    override fun onQuerySubmitted(text: String?) {
    }

    /**
     * Kind 6 treats the payload as a Class and creates it through Allocator without calling a
     * constructor; other kinds call a stored no-arg Constructor. Every failure is rethrown as
     * RuntimeException, and for InvocationTargetException the wrapped cause is attached instead of
     * the wrapper.
     */
    override fun construct(): Any? {
        return when (kind) {
            6 -> {
                val x = value as Class<*>
                try {
                    Allocator.INSTANCE.newInstance(x)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + x + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
            else -> {
                val x = value as Constructor<*>
                try {
                    return x.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectHelper.describeConstructor(x) + "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectHelper.describeConstructor(x) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    val records = ReflectHelper.RECORDS
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
        }
    }

    override fun t(owner: androidx.lifecycle.A_2?) {
    }

    /**
     * Only a root menu triggers the window callback, with feature id 108, and only when the host
     * has an action bar and a callback and is not destroyed; the result is true in every case.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        if (menu == menu.rootMenu) {
            val x = value as PanelHost
            if (x.hasActionBar) {
                val callback = x.window.callback
                if (callback != null && !x.destroyed) {
                    callback.onMenuOpened(108, menu)
                }
            }
        }
        return true
    }

    fun isEmpty(): Boolean {
        return value == null
    }


    companion object {
        /**
         * Null, empty or multi-character codes give UNINITIALIZED; a single character is passed to
         * fromCode, while "ab" gives UNINITIALIZED.
         */
        @JvmStatic
        fun forStatus(code: String?): ConsentStatus {
            return if (TextUtils.isEmpty(code) || code!!.length > 1) ConsentStatus.UNINITIALIZED else ConsentStatuses.fromCode(
                code[0]
            )
        }
    }

    /**
     * Gets the transport source from the lazy payload on each call, asks for the session transport
     * with JSON format and a PayloadTransform bound to this holder, then schedules the event at
     * default priority.
     */
    fun sendSessionEvent(sessionEvent: SessionEvent) {
        val provider = (value as LazyValue)
        (provider.get() as TransportSource).getTransport(
            "FIREBASE_APPQUALITY_SESSION",
            PayloadFormat("json"),
            PayloadTransform(2, this)
        ).schedule(
            EventEnvelope(
                sessionEvent,
                EventPriority.DEFAULT
            ),
            ScheduleCallback(7)
        )
    }


    /**
     * Reads and advances the stored counter between x.c() and x.j(), locked on the class so all
     * instances share one order; x.j() runs even if the read or write throws. The stored value
     * wraps from Int.MAX_VALUE to 0. A read value in 0..i is returned; otherwise the counter is
     * reset to 1 and 0 is returned. Example with i = 100: stored 5 returns 5 and stores 6; stored
     * 101 stores 102, then resets to 1 and returns 0.
     */
    fun nextJobId(i: Int): Int {
        var incrementAndGet = 0
        synchronized(TaggedHolder::class.java) {
            val x = value as WorkDatabase
            x.c()
            val intValue = try {
                val stored = x.q().g("next_job_scheduler_id")
                // A missing key counts as 0.
                val current = if (stored == null) 0 else stored.toInt()
                x.q().i(KeyValue(if (current == Int.MAX_VALUE) 0 else current + 1, "next_job_scheduler_id"))

                x.n()
                current
            } finally {
                x.j()
            }
            if (intValue >= 0 && intValue <= i) {
                incrementAndGet = intValue
            } else {
                (value as WorkDatabase).q()
                    .i(KeyValue(1, "next_job_scheduler_id"))
            }
        }
        return incrementAndGet
    }

    /**
     * Casts the first element to Entry and returns its name.
     */
    fun getFirstValue(): String {
        return ((value as com.google.android.gms.internal.play_billing.C_2).get(0) as Entry).name
    }
}
