/*
 * A single adapter implements many listener, factory, reader and encoder interfaces and forwards
 * each call to whatever object sits in target, with kind recording which role the instance was
 * built for. The constructors choose or build target: an injected provider chain, an empty buffer
 * deque, loader options, a factory, a consent EnumMap or a store delegate, and onResult can swap
 * target later. Most methods begin by casting target to the one type they need, so calling a
 * method that does not match how the instance was built ends in a ClassCastException. The consent
 * setters and toString share the same EnumMap, and acquireBuffer and releaseBuffer share the same
 * deque.
 */
package app.billing.consume

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.addsong.AddSongToPlaylistFragment
import app.ads3.AdsListener
import app.ads4.NativeAdCallback
import app.ads4.NativeAdItem
import app.lifecycle.ViewRunnable
import consent.ConsentFlagListener as ResultListener
import app.main.PlaylistReceiver
import app.multi.DispatchHolder
import app.sqlite.FrameworkOpenHelper
import app.support.TaggedHolder
import app.ui4.SelectImageDialog
import assets.AndroidAssets
import audio.spectrum.VisualizerController
import audio.visualizer.VisualizerManager
import breadcrumbs.AnalyticsEventListener
import breadcrumbs.BreadcrumbProvider
import buffers.ReusableBuffer
import imageheader.EndOfFileException
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.internal.ads.Jb
import com.google.android.gms.internal.ads.Kv
import com.google.android.gms.internal.ads.AdsLogger as Su
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as oo
import com.google.android.gms.internal.ads.qb
import com.google.android.gms.internal.ads.su
import com.google.android.gms.internal.measurement.O1_2
import com.h6ah4i.android.media.opensl.audiofx.OpenSLHQVisualizer
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BottomSheetDialogSelectImageBinding
import common.MultiFactory
import compat.CompatDelegate
import config.DatabaseConfiguration
import consent.ConsentInformation
import crashlytics.BreadcrumbHandler
import crashlytics.LogBreadcrumbTask
import db.ActivityIntents
import di.Providers
import encode.DataEncoder
import encode.EncodeOptions
import engine.JobListener
import engine.LoadJob
import engine.ResourceListener
import events.PlaylistListener
import executor.TaskExecutor
import factory.ProviderFactory
import flow.DataStream
import imageheader.ByteReader
import inject.AppComponentArgs
import inject.InstanceProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.StringWriter
import java.lang.reflect.InvocationHandler
import java.util.ArrayDeque
import java.util.EnumMap
import java.util.HashMap
import java.util.Objects
import json.JsonEncoderConfig
import json.JsonWriterContext
import kotlinx.coroutines.launch
import loader.CompositeLoader
import loader.Loader
import loader.LoaderFactory
import loader.LoaderOptions
import loader.LoaderRegistry
import loaders.AssetLoader
import measurement.ConsentSource
import measurement.ConsentType
import measurement.EventLogger
import measurement.EventRecorder
import measurement.LogEventRunnable
import measurement.MeasurementService
import menu.PanelMenuCallback as MenuCallback
import menu.MenuModel
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONException
import org.json.JSONObject
import prefs.PreferenceStore
import prefs.StoreDelegate
import presets.PresetListener
import provider.Factory
import results.TaskResults
import schema.OpenCallback
import storage.OpenHelper
import storage.OpenHelperFactory
import sync.SyncListener
import tasks.TaskContinuation
import tasks.TaskResult
import ui.menu.JobPoolConfig
import ui.menu.QueryTextListener
import webfeature.ReplyProxy
import webfeature.WebFeatures

/**
 * Lớp chuyển tiếp đa năng: [kind] chọn vai trò, [target] là đối tượng được ủy quyền.
 */
class DelegatingAdapter(val kind: Int, var target: Any?) :
    QueryTextListener, TaskContinuation, BreadcrumbProvider, AnalyticsEventListener, EventLogger, PlaylistListener, SyncListener,
    ResultListener, WebMessageListenerBoundaryInterface,
    NativeAdCallback, OpenHelperFactory, Factory, PreferenceStore, MenuCallback, AdsListener,
    LoaderFactory, DataEncoder, ByteReader, audio.spectrum.SpectrumListener {

    /**
     * toEventJson is static so logBreadcrumb can serialize events without needing a particular
     * instance's target.
     */
    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun toEventJson(eventName: String, bundle: Bundle): String {
            // Output shape: eventName "play" with a bundle holding count=2 gives
            // {"name":"play","parameters":{"count":2}}. An empty bundle gives an empty parameters
            // object.
            val top = JSONObject()
            val params = JSONObject()
            for (key in bundle.keySet()) {
                params.put(key, bundle.get(key))
            }
            top.put("name", eventName)
            top.put("parameters", params)
            return top.toString()
        }
    }

    // --- Các hàm khởi tạo ---

    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Builds a chain in which each provider is wrapped by Providers.cached and fed to the next
     * one; target ends up holding the cached ProviderFactory, with kind fixed at 2.
     */
    constructor(args: AppComponentArgs) : this(2, null) {
        val argsProvider = InstanceProvider(args)
        val factoryProvider = Providers.cached(MultiFactory(argsProvider))
        val measurementProvider = Providers.cached(O1_2(argsProvider, false, 9, factoryProvider))
        val presetProvider = Providers.cached(PresetListener(1, argsProvider))
        val assetsProvider = Providers.cached(AndroidAssets(measurementProvider, presetProvider, argsProvider, 3))
        target = Providers.cached(ProviderFactory(3, assetsProvider))
    }

    // Chọn đối tượng đích theo kind
    constructor(kind: Int) : this(kind, null) {
        // Kind 23 gives the deque used by acquireBuffer and releaseBuffer, 25 the LoaderOptions
        // and 27 the MultiFactory used by createDecoder. Every other kind, including 8, gets an
        // empty consent map.
        target = when (kind) {
            23 -> ArrayDeque<ReusableBuffer>()
            25 -> LoaderOptions(7)
            27 -> MultiFactory(26)
            else -> EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        }
    }

    /**
     * Copies into a fresh EnumMap, so later setConsentStatus calls never change the caller's map.
     * Kind 8 makes toString encode this map.
     */
    constructor(map: EnumMap<ConsentType, ConsentSource>) : this(8, null) {
        target = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java).apply { putAll(map) }
    }

    /**
     * Kind 21 keeps the delegate itself as target; getData and collectFlow cast that same object
     * to PreferenceStore.
     */
    constructor(delegate: StoreDelegate) : this(21, delegate)

    // --- Các phương thức ghi đè ---

    override fun onResult(handler: BreadcrumbHandler) {
        // Replaces whatever target held; logBreadcrumb reads this handler afterwards and does
        // nothing until it is set. The debug line is written only when the FirebaseCrashlytics tag
        // is loggable at DEBUG.
        target = handler
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Handles a web message: unwraps its ports into TaggedHolder entries, reads the payload,
     * accepts only string payloads, and then treats the text as a JSON command. A startSession
     * command passes the adSessionId to Jb.n, finishSession calls a() on the stored entry and
     * removes it, and any other method name is ignored.
     */
    override fun onPostMessage(view: WebView, message: InvocationHandler, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: InvocationHandler) {
        val webMessageBoundaryInterface = ActivityIntents.castTo(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
        val ports = webMessageBoundaryInterface.getPorts()
        val portsArray = arrayOfNulls<TaggedHolder>(ports.size)
        for (i in ports.indices) {
            val holder = TaggedHolder(17)
            holder.value = ActivityIntents.castTo(WebMessagePortBoundaryInterface::class.java, ports[i]) as WebMessagePortBoundaryInterface
            portsArray[i] = holder
        }

        // Typed payloads are read only when the messagePayload feature is supported. Type 0 is
        // read as a string, type 1 as an array buffer, and any other type yields null, so the
        // message is dropped. Without the feature, the plain getData string is used.
        val jsMessage: JsMessage? = if (WebFeatures.messagePayload.isSupported()) {
            val messagePayload = ActivityIntents.castTo(WebMessagePayloadBoundaryInterface::class.java, webMessageBoundaryInterface.getMessagePayload()) as WebMessagePayloadBoundaryInterface
            when (messagePayload.getType()) {
                0 -> JsMessage(messagePayload.getAsString())
                1 -> {
                    val buffer = messagePayload.getAsArrayBuffer()
                    JsMessage().also {
                        Objects.requireNonNull(buffer)
                        it.data = null
                        it.type = 1
                    }
                }
                else -> null
            }
        } else {
            JsMessage(webMessageBoundaryInterface.getData())
        }

        if (jsMessage != null) {
            val proxy: IsomorphicObjectBoundaryInterface = ActivityIntents.castTo(JsReplyProxyBoundaryInterface::class.java, replyProxy) as JsReplyProxyBoundaryInterface
            val peer = proxy.getOrCreatePeer(PeerFactory(4, proxy)) as ReplyProxy
            val sessionService = target as Kv
            val type = jsMessage.type
            // Any non-string payload stops here with an IllegalStateException, before any JSON
            // parsing.
            if (type != 0) {
                throw IllegalStateException(
                    "Wrong data accessor type detected. " +
                    (if (type != 0) (if (type != 1) "Unknown" else "ArrayBuffer") else "String") +
                    " expected, but got " + "String"
                )
            }
            val data = jsMessage.data
            try {
                // Expected input looks like
                // {"method":"finishSession","data":{"adSessionId":"s1"}}. A missing key throws a
                // JSONException, which is caught below and logged instead of propagating.
                val jSONObject = JSONObject(data)
                val method = jSONObject.getString("method")
                val adSessionId = jSONObject.getJSONObject("data").getString("adSessionId")
                val isStart = method.equals("startSession")
                val sessions = sessionService.x as Jb
                if (!isStart) {
                    if (!method.equals("finishSession")) {
                        return
                    }
                    // An unknown adSessionId is not an error: the lookup returns null and nothing
                    // is removed.
                    val session = (sessions.D as HashMap<String, su>)[adSessionId]
                    if (session != null) {
                        session.a()
                        (sessions.D as HashMap<String, su>).remove(adSessionId)
                    }
                    return
                }
                Jb.n(sessions, adSessionId)
            } catch (e: JSONException) {
                Su.t("Error parsing JS message in JavaScriptSessionService.", e)
            }
        }
    }

    /**
     * With an empty or null appId, the event is not logged; a warning is reported only when the
     * recorder has a service, and otherwise the call does nothing. With an appId, a
     * LogEventRunnable carrying this adapter and the event is posted to the recorder's scheduler.
     */
    override fun logEvent(appId: String?, name: String?, params: Bundle?) {
        val recorder = target as EventRecorder
        if (TextUtils.isEmpty(appId)) {
            val service = recorder.service
            if (service != null) {
                val log = service.log
                MeasurementService.checkInitialized(log)
                log.warn.report(name, "AppId not known when logging event")
                return
            }
        } else {
            recorder.scheduler().post(LogEventRunnable(this, appId, name, params))
        }
    }

    /**
     * A breadcrumb is the "$A$:" prefix followed by the event JSON. The timestamp is relative to
     * reporter.startTime, so a start of 1000 ms and a current time of 1500 ms submit 500.
     */
    override fun logBreadcrumb(name: String, bundle: Bundle) {
        val handler = target as BreadcrumbHandler?
        if (handler != null) {
            try {
                val breadcrumb = "\$A\$:" + toEventJson(name, bundle)
                val reporter = handler.core
                val elapsed = System.currentTimeMillis() - reporter.startTime
                reporter.workers.common.submit(LogBreadcrumbTask(reporter, elapsed, breadcrumb, 0))
            } catch (e: JSONException) {
                // A serialization failure drops the breadcrumb with a warning, and the caller
                // never sees the exception.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Encodes value with the encoders and null policy taken from the JsonEncoderConfig in target.
     * The finish and flush calls come before toString so that text still held by the writer
     * reaches stringWriter.
     */
    fun toJson(value: Any?): String {
        val stringWriter = StringWriter()
        try {
            val config = target as JsonEncoderConfig
            val writer = JsonWriterContext(stringWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls)
            writer.write(value)
            writer.finish()
            writer.jsonWriter.flush()
        } catch (e: IOException) {}
        return stringWriter.toString()
    }

    /**
     * Declares both message features; the array buffer one corresponds to the type 1 branch in
     * onPostMessage.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    override fun forwardEvent(playlist: PlaylistWithSongs) {
        (target as PlaylistReceiver).accept(playlist)
    }

    /**
     * Only failed, non-cancelled tasks whose exception is an ApiException are remapped; successes,
     * cancellations and other exceptions return the original task.
     */
    override fun mapAppSetIdResult(task: TaskResult): Any? {
        var finalState = task
        if (!task.isSuccessful() && !task.isCanceled()) {
            val e = task.getException()
            if (e is ApiException) {
                val statusCode = e.c.c
                // Status 43001, 43002, 43003 or 17 replaces the result with the task from
                // fetchAppSetId. Status 43000 and 15 become failed tasks with fixed messages, and
                // any other code keeps the original failure.
                if (statusCode in setOf(43001, 43002, 43003, 17)) {
                    finalState = ((target as O1_2).y as DispatchHolder).fetchAppSetId()
                } else if (statusCode == 43000) {
                    finalState = TaskResults.failed(Exception("Failed to get app set ID due to an internal error. Please try again later."))
                } else if (statusCode == 15) {
                    finalState = TaskResults.failed(Exception("The operation to get app set ID timed out. Please try again later."))
                }
            }
        }
        return finalState
    }

    /**
     * A null or empty query leaves the current results untouched.
     */
    override fun onQueryChanged(query: String?) {
        if (query != null && query.length > 0) {
            val viewModel = (target as AddSongToPlaylistFragment).getViewModel()
            viewModel.searchQuery.j(query)
            // The existing result list is cleared in place, so observers holding it see it empty
            // until searchSongs fills the new list.
            val current = viewModel.searchResults.d() as ArrayList<*>?
            current?.clear()
            val results = ArrayList<Any?>()
            // Launching in viewModelScope ties the search to the view model, so it is cancelled
            // when the view model is cleared.
            viewModel.viewModelScope.launch {
                viewModel.searchSongs(query, results)
            }
        }
    }

    fun setConsentStatus(type: ConsentType, status: ConsentSource) {
        (target as EnumMap<ConsentType, ConsentSource>)[type] = status
    }

    /**
     * Maps a numeric code to a consent source. For example, -20 and 0 both give API, 30 gives
     * INITIALIZATION, and an unlisted code such as 5 falls back to UNSET.
     */
    fun setConsentFromCode(type: ConsentType, code: Int) {
        val status = when (code) {
            0, -20 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            30 -> ConsentSource.INITIALIZATION
            -30 -> ConsentSource.TCF
            else -> ConsentSource.UNSET
        }
        (target as EnumMap<ConsentType, ConsentSource>)[type] = status
    }

    override fun getData(): DataStream {
        return (target as PreferenceStore).getData()
    }

    /**
     * Rejects a configuration with no callback or an empty name, then builds the helper with
     * target's context instead of the configuration's context and with useNoBackupDirectory forced
     * to true.
     */
    override fun buildDatabaseConfig(configuration: DatabaseConfiguration): OpenHelper {
        val context = target as Context
        val callback = configuration.callback as OpenCallback?
        if (callback == null) {
            throw IllegalArgumentException("Must set a callback to create the configuration.")
        }
        val name = configuration.name as String?
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        val noBackupConfiguration = DatabaseConfiguration(context, name, callback, true)
        return FrameworkOpenHelper(
            noBackupConfiguration.context as Context,
            noBackupConfiguration.name as String?,
            noBackupConfiguration.callback as OpenCallback,
            noBackupConfiguration.useNoBackupDirectory
        )
    }

    /**
     * The transform is wrapped in a new suspend lambda and handed to the store in target, whose
     * result is returned as is.
     */
    override suspend fun collectFlow(transform: suspend (Any?) -> Any?): Any? {
        return (target as PreferenceStore).collectFlow { transform(it) }
    }

    /**
     * Returns true even when the window has no callback, in which case nobody is notified.
     */
    override fun openMenu(menu: MenuModel): Boolean {
        val callback = (target as CompatDelegate).window.callback
        if (callback != null) {
            callback.onMenuOpened(108, menu)
        }
        return true
    }

    /**
     * Stores the ad on both the dialog and its loading placeholder, then rebinds only the rows
     * holding a NativeAdItem, so image rows are not redrawn.
     */
    override fun onNativeAdLoaded(nativeAd: qb) {
        val dialog = target as SelectImageDialog
        dialog.nativeAd = nativeAd
        dialog.loadingPlaceholder.nativeAd = nativeAd
        val imageAdapter = dialog.imageAdapter
        imageAdapter.items.forEachIndexed { index, item ->
            if (item is NativeAdItem) imageAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Clears the ad from both holders and removes every ad row from the adapter.
     */
    override fun clearNativeAd() {
        val dialog = target as SelectImageDialog
        dialog.nativeAd = null
        dialog.loadingPlaceholder.nativeAd = null
        val imageAdapter = dialog.imageAdapter
        val items = imageAdapter.items
        // Walking backwards keeps the indices still to be visited valid after each removal. For
        // [img, ad, img, ad], index 3 is removed first and then index 1, and each
        // notifyItemRemoved position matches the list at that moment.
        for (i in items.size - 1 downTo 0) {
            if (items[i] is NativeAdItem) {
                items.removeAt(i)
                imageAdapter.notifyItemRemoved(i)
            }
        }
        val rvImage = (dialog.getViewBinding() as BottomSheetDialogSelectImageBinding).rvImage
        dialog.context
        // A new three-column GridLayoutManager is installed after the rows are removed.
        rvImage.layoutManager = GridLayoutManager(dialog.context, 3)
    }

    override fun onUserCancel() {
    }

    /**
     * Target must be a no-argument function; its return value is discarded.
     */
    override fun onWork() {
        (target as Function0<*>).invoke()
    }

    /**
     * Returns the number of bytes actually skipped, and 0 for a negative count.
     */
    override fun skipBytes(count: Long): Long {
        if (count < 0) return 0L
        var n = count
        while (n > 0) {
            val skipped = (target as InputStream).skip(n)
            // skip may return 0 without being at the end of the stream, so a single read tells the
            // end of the stream apart from a stall, and a successful read counts as one skipped
            // byte. For example, a count of 10 where skip gives 4 and then 0, and read then
            // returns -1, yields 4.
            if (skipped > 0) {
                n -= skipped
            } else if ((target as InputStream).read() == -1) {
                break
            } else {
                n--
            }
        }
        return count - n
    }

    override fun readUnsignedShort(): Int {
        // Kotlin evaluates the left operand first, so the first byte becomes the high byte: 0x12
        // then 0x34 gives 0x1234, which is 4660.
        val readByte = (readByte().toInt() shl 8) or readByte().toInt()
        return readByte
    }

    override fun readByte(): Short {
        val read = (target as InputStream).read()
        // Throwing at the end of the stream instead of returning -1 keeps readUnsignedShort from
        // combining a -1 into its result.
        if (read == -1) throw EndOfFileException()
        return read.toShort()
    }

    /**
     * Fills bs from index 0 until length bytes are read or the stream ends, and returns the count,
     * which can be short. A length of 0 returns 0 without touching the stream.
     */
    override fun readFully(bs: ByteArray, length: Int): Int {
        var offset = 0
        var lastRead = 0
        while (offset < length) {
            lastRead = (target as InputStream).read(bs, offset, length - offset)
            if (lastRead == -1) {
                break
            }
            offset += lastRead
        }
        // Throws only when the very first read hit the end of the stream; a partial read returns
        // its count instead.
        if (offset == 0 && lastRead == -1) throw EndOfFileException()
        return offset
    }

    /**
     * Copies data into file in chunks, using a 65536-byte array obtained from target. The result
     * is true only if the copy and the close both complete without an IOException.
     */
    override fun writeStreamToFile(data: Any, file: File, options: EncodeOptions): Boolean {
        var success = false
        val inputStream = data as InputStream
        val arrayPool = target as oo
        val bArr = arrayPool.d(65536, ByteArray::class.java) as ByteArray

        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            while (true) {
                val read = inputStream.read(bArr)
                if (read == -1) {
                    break
                }
                outputStream.write(bArr, 0, read)
            }
            // Closing inside the try means a failed close counts as a failed encode. The close in
            // the finally block then runs a second time, which a FileOutputStream ignores.
            outputStream.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            try {
                outputStream?.close()
            } catch (e: IOException) {}
            // The array is passed to h in the finally block, so this happens on success and on
            // failure alike. The input stream is left open for the caller.
            arrayPool.h(bArr)
        }
        return success
    }

    override fun disableFlag() {
        val info = target as ConsentInformation
        // The flag is written while holding info.lock.
        synchronized(info.lock) {
            info.flag = false
        }
    }

    /**
     * Builds a LoadJob from the pool configuration in target. The constructor takes the four
     * executors first, in the order disk, source, unlimited, animation, then the two listeners,
     * then the pool.
     */
    override fun create(): Any? {
        val config = target as JobPoolConfig
        val diskExecutor = config.diskExecutor as TaskExecutor
        val jobListener = config.jobListener as JobListener
        val resourceListener = config.resourceListener as ResourceListener
        val sourceExecutor = config.sourceExecutor as TaskExecutor
        val unlimitedExecutor = config.unlimitedExecutor as TaskExecutor
        val animationExecutor = config.animationExecutor as TaskExecutor
        val jobPool = config.jobPool as androidx.core.util.Pools.Pool<*>
        return LoadJob(
            diskExecutor,
            sourceExecutor,
            unlimitedExecutor,
            animationExecutor,
            jobListener,
            resourceListener,
            jobPool
        )
    }

    /**
     * Kind 25 wraps the LoaderOptions in a CompositeLoader, and every other kind builds an
     * AssetLoader from a MultiFactory, so kind 27 is the one that matches. The registry argument
     * is not used.
     */
    override fun createDecoder(registry: LoaderRegistry): Loader {
        return if (kind == 25) {
            CompositeLoader(1, target as LoaderOptions)
        } else {
            AssetLoader(target as MultiFactory)
        }
    }

    /**
     * Returns true only when the service has no appId and its log is loggable at level 3. Any
     * non-empty appId returns false.
     */
    fun isLoggingEnabled(): Boolean {
        val service = target as MeasurementService
        if (TextUtils.isEmpty(service.appId)) {
            val log = service.log
            MeasurementService.checkInitialized(log)
            if (log.isLoggable(3)) {
                return true
            }
        }
        return false
    }

    override fun onMenuClosed(menu: MenuModel, allMenusAreClosing: Boolean) {
        (target as CompatDelegate).closeMenu(menu)
    }

    override fun onMessageReceived(s: String?) {}

    /**
     * For kind 8, the map is encoded as "1" followed by one source code per ConsentType, in enum
     * declaration order, with missing entries written as UNSET. With three types of which only the
     * first is set, the result is "1", then that type's code, then the UNSET code twice.
     */
    override fun toString(): String {
        return when (kind) {
            8 -> {
                val sb = StringBuilder("1")
                for (type in ConsentType.values()) {
                    val source = (target as EnumMap<ConsentType, ConsentSource>)[type] ?: ConsentSource.UNSET
                    sb.append(source.code)
                }
                sb.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Does nothing when target is null.
     */
    fun focusView() {
        val anchor = target as View? ?: return
        // An anchor that edits text, or is in edit mode, requests focus itself; otherwise the view
        // already focused in its hierarchy is used.
        var focused = if (anchor.isInEditMode || anchor.onCheckIsTextEditor()) {
            anchor.requestFocus()
            anchor as View?
        } else {
            anchor.rootView.findFocus()
        }
        // Falls back to the content view when nothing is focused, and posts the ViewRunnable only
        // if that view's window currently has focus.
        if (focused == null) focused = anchor.rootView.findViewById(android.R.id.content)
        if (focused != null && focused.hasWindowFocus()) focused.post(ViewRunnable(focused, 0))
    }

    /**
     * Hides the keyboard for the window that owns target; a null target makes this a no-op.
     */
    fun hideKeyboard() {
        val view = target as View? ?: return
        val imm = view.context.getSystemService("input_method") as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Takes a pooled buffer while holding the deque's lock, and allocates a new one when the pool
     * is empty, so the caller always gets a buffer.
     */
    fun acquireBuffer(): ReusableBuffer {
        val pool = target as ArrayDeque<ReusableBuffer>
        val buffer = synchronized(pool) {
            pool.poll()
        }
        return buffer ?: ReusableBuffer()
    }

    fun releaseBuffer(buffer: ReusableBuffer) {
        val pool = target as ArrayDeque<ReusableBuffer>
        synchronized(pool) {
            // At most 10 buffers are kept, and any extra one is simply not stored.
            if (pool.size < 10) {
                pool.offer(buffer)
            }
        }
    }

    // Gom biên độ FFT thành 7 dải tần rồi dựng lại dạng sóng 64 cột
    override fun updateSpectrum(visualizer: OpenSLHQVisualizer, intensities: FloatArray, rate: Int) {
        // The per-band peak amplitude and bin index are reset to 0 before each frame.
        val buffers = VisualizerManager.captureBuffers
        for (band in 0 until 7) {
            val buf = buffers[band]
            buf.amplitude = 0f
            buf.x = 0f
        }
        // A bin's frequency is its index times rate / 1.024e6. For example, a rate of 44,100,000
        // gives about 43.07 per bin, so bin 3 sits near 129 and lands in band 1.
        val freqPerBin = rate / 1.024E06f
        // Intensities are interleaved as real and imaginary pairs, so bins 1 to 510 read indices 2
        // to 1021. The magnitude is the length of each pair.
        for (i in 1 until 511) {
            val re = intensities[i * 2]
            val im = intensities[i * 2 + 1]
            val mag = Math.sqrt((im * im + re * re).toDouble()).toFloat()
            val binPosition = i.toFloat()
            val freq = binPosition * freqPerBin
            // Bands split at 120, 400, 500, 2000, 4000, 6000 and 20000. A frequency at or above
            // 20000 maps to -1 and is skipped.
            val bandIndex = when {
                freq.toDouble() in 20.0..120.0 -> 0
                120f < freq && freq <= 400f -> 1
                freq <= 500f -> 2
                freq <= 2000f -> 3
                freq <= 4000f -> 4
                freq <= 6000f -> 5
                freq < 20000f -> 6
                else -> -1
            }
            if (bandIndex != -1) {
                val currentBand = buffers[bandIndex]
                // Each band keeps only its loudest bin, storing both the magnitude and the bin
                // index.
                if (mag > currentBand.amplitude) {
                    currentBand.amplitude = mag
                    currentBand.x = binPosition
                }
            }
        }
        val wave = VisualizerManager.waveform
        // Every column starts at a floor of 0.1, and each band then raises at most one column.
        for (i in 0 until 64) {
            wave[i] = 0.1f
        }

        // The two lowest bands place their peak at bin + 2, and band 1's amplitude is tripled.
        val bassBin = (buffers[0].x + 2f).toInt()
        wave[bassBin] = Math.max(wave[bassBin], buffers[0].amplitude)

        val lowMidBin = (buffers[1].x + 2f).toInt()
        wave[lowMidBin] = Math.max(wave[lowMidBin], buffers[1].amplitude * 3)

        // Bands 2 to 5 use bin / 3 + 8; for example, bin 90 lands in column 38. Bands 3 to 5 are
        // clamped to column 63.
        val midBin = (buffers[2].x / 3f + 8).toInt()
        wave[midBin] = Math.max(wave[midBin], buffers[2].amplitude)

        val midHighBin = (buffers[3].x / 3f + 8).toInt().coerceAtMost(63)
        wave[midHighBin] = Math.max(wave[midHighBin], buffers[3].amplitude)

        val highMidBin = (buffers[4].x / 3f + 8).toInt().coerceAtMost(63)
        wave[highMidBin] = Math.max(wave[highMidBin], buffers[4].amplitude)

        val highBin = (buffers[5].x / 3f + 8).toInt().coerceAtMost(63)
        wave[highBin] = Math.max(wave[highBin], buffers[5].amplitude)

        // The top band compresses more: bin 500 gives 500 / 64 + 56, which is 63.8, truncated to
        // column 63.
        val airBin = (buffers[6].x / 64f + 56).toInt()
        wave[airBin] = Math.max(wave[airBin], buffers[6].amplitude)

        (target as VisualizerController).lastUpdateTime = System.currentTimeMillis()
    }
}
