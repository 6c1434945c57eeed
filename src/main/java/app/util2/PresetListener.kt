/*
 * Gives one class many unrelated jobs. Each constructor fixes a kind code and stores in target the
 * object the methods work on. Each method casts target to the type it needs, so a method only
 * works on an instance built by the matching constructor or given a matching target. The jobs
 * include reading a cached settings JSON file, naming, writing and finding network cache files,
 * querying a content provider, and filling a ContentInfo builder. Others forward task results to a
 * continuation, handle toolbar menus, search queries and window insets, create audio effects on an
 * OpenSL player's session, handle uncaught crashes, and post responses to a handler.
 */
package app.util2

import actionbar.ToolbarActionBarImpl
import android.app.Application
import android.content.ClipData
import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.content.IntentFilter
import android.content.res.Resources
import android.database.Cursor
import android.media.audiofx.BassBoost
import android.media.audiofx.LoudnessEnhancer
import android.media.audiofx.Virtualizer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.m_2
import androidx.databinding.x_2
import androidx.databinding.y_2
import androidx.lifecycle.A_2
import checks.Guards
import com.bumptech.glide.load.data.a_2
import com.bumptech.glide.load.data.e_2
import com.google.android.gms.internal.play_billing.t0_2
import com.google.android.material.appbar.AppBarLayout
import com.h6ah4i.android.media.opensl.OpenSLMediaPlayer
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivityAudioEffectSettingsBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.AudioEffectActivity
import compat.ContentInfoCompatImpl
import compat.DeliveryRunnable
import consent.AppScopedService
import consent.ComponentProvider
import contentinfo.ContentInfoHelper
import coordinator.ChildLayoutParams
import coroutines.TaskContinuation
import crash.CommonUtils
import crash.CrashHandler
import crash.TaskAwait
import crash.UncaughtCrashTask
import crashsettings.SettingsProvider
import effects.BassBoostListener
import effects.EffectHolder
import effects.VirtualizerListener
import emoji.TextViewHelper
import app.audio.AudioEffectManager
import app.audio.PresetEntry
import executor.HandlerExecutor
import fontquery.FontQueryClient
import holder.FunctionHolder
import injection.InstanceProvider
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuCallback
import menu.MenuContainer
import modelloader.Loader
import modelloader.LoaderFactory
import modelloader.LoaderRegistry
import modelloader.ResourceUriLoader
import modelloader.UriDataLoader
import modelloader.UriFetcherFactory
import network.NetworkRequest
import network.RequestResult
import org.json.JSONObject
import outline.Outlines
import playback.PlayerHolder
import player.MediaPlayerApi
import query.QueryListener
import app.search.SearchFragment
import app.search3.saveSearchQuery
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import settings.FileStore
import tasks.BackgroundTask
import tasks.CompletionListener
import threads.NamedThreadFactory
import updates.UpdateComponent
import updates.UpdateListenerRegistry
import viewcompat.ContentInfoBuilder
import viewcompat.ContentInfoWrapper
import viewcompat.InsetsListener
import viewcompat.InsetsWrapper
import viewcompat.MenuItemsProvider
import viewcompat.ViewCompatHelper
import widget.MenuItemClickListener
import widget.ToolbarItemClickListener
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.ReferenceQueue
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Multi-purpose callback whose behaviour depends on [kind]; [target] holds the object it works on.
 */
class PresetListener : InstanceProvider, InsetsListener, ComponentProvider, CompletionListener,
    MenuItemClickListener, FontQueryClient, ContentInfoBuilder, m_2<Any?>, ToolbarItemClickListener,
    LoaderFactory, UriFetcherFactory, QueryListener, MenuCallback {

    /**
     * Chooses the branch in get(), build(registry) and onApplyInsets: 1 picks the update-registry
     * branch of get(), 24 the resource loader in build(registry), and 4 the CoordinatorLayout
     * branch of onApplyInsets; any other value takes the other branch.
     */
    @JvmField
    val kind: Int

    /**
     * Cast by every method to the type it expects; a target of another type fails at that cast
     * with ClassCastException.
     */
    @JvmField
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * The y_2 is built from the binding, field id and queue, and is handed this instance.
     */
    constructor(binding: x_2, localFieldId: Int, queue: ReferenceQueue<x_2>) {
        kind = 16
        target = y_2(binding, localFieldId, this, queue)
    }

    constructor() {
        kind = 20
        target = ConcurrentHashMap<Any, Any>()
        AtomicInteger(0)
    }

    /**
     * The executor built here is what enqueueResponse posts its delivery runnables to.
     */
    constructor(handler: Handler) {
        kind = 2
        target = HandlerExecutor(handler, 1)
    }

    /**
     * readCachedSettings reads this file.
     */
    constructor(store: FileStore) {
        kind = 19
        target = File(store.dir as File, "com.crashlytics.settings.json")
    }

    /**
     * The null check runs before the helper is built, so a null view fails here with the given
     * message.
     */
    constructor(view: TextView) {
        kind = 26
        Guards.checkNotNull(view, "textView cannot be null")
        target = TextViewHelper(view)
    }

    /**
     * No core threads, an unbounded maximum and a SynchronousQueue hand each task straight to a
     * thread: an idle thread is reused if there is one, otherwise a new one starts, and idle
     * threads exit after 60 seconds.
     */
    constructor(threadFactory: NamedThreadFactory) {
        kind = 8
        target = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            threadFactory
        )
    }

    constructor(context: Context, uri: Uri) {
        kind = 9
        // The platform returns null when no provider matches the uri; query and close both accept
        // a null target.
        target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(data: ClipData, flags: Int) {
        kind = 11
        // setExtras, setLinkUri, setFlags and build() later cast target back to
        // ContentInfo.Builder.
        target = ContentInfoHelper.newBuilder(data, flags)
    }

    /**
     * Returns null both when the file is missing and when reading or parsing fails. The stream is
     * closed in finally on every path.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var fis: FileInputStream? = null
        try {
            // The cast sits inside the try, so a target that is not a File also ends in the catch
            // and yields null.
            val settingsFile = target as File
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            fis = FileInputStream(settingsFile)
            return JSONObject(CommonUtils.streamToString(fis))
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            CommonUtils.closeOrLog(fis, "Error while closing settings cache file.")
        }
    }

    /**
     * The name is built with isTemp set, which puts ".temp" before the extension. findCachedFile
     * only looks for names without it, so it does not return a file under the name written here.
     */
    @Throws(IOException::class)
    fun writeToCache(cacheKey: String, inputStream: InputStream, ext: CacheFileType): File {
        val fileName: String = buildCacheFileName(cacheKey, ext, true)
        val file = File(getCacheDir2(), fileName)
        // Both streams are closed by use, even on failure, so the caller hands over ownership of
        // inputStream.
        inputStream.use { input ->
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(1024)
                while (true) {
                    // read may fill less than the buffer; only the bytes it reports are written,
                    // and -1 marks the end of input.
                    val read = input.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
        }
        return file
    }

    /**
     * Kind 1 returns a new UpdateListenerRegistry. Any other kind needs target to be a
     * ComponentProvider whose get() yields an Application, which is wrapped in an
     * AppScopedService.
     */
    override fun get(): Any? {
        when (kind) {
            1 -> {
                val context: Context = (target as UpdateComponent).module.context
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                "UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] " + "AppUpdateListenerRegistry"
                IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
                val registry = UpdateListenerRegistry()
                HashSet<Any>()
                context.applicationContext
                return registry
            }
            else -> {
                val application = (target as ComponentProvider).get() as Application
                return AppScopedService(application)
            }
        }
    }

    /**
     * The selection is fixed to "query = ?", so selectionArgs should hold exactly one value. A
     * missing client or a RemoteException gives null instead of a cursor.
     */
    override fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = target as ContentProviderClient? ?: return null
        return try {
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override fun build(): ContentInfoWrapper {
        return ContentInfoWrapper(ContentInfoCompatImpl((target as ContentInfo.Builder).build()))
    }

    /**
     * A failure wins over cancellation: the continuation resumes with the error. Otherwise a
     * cancelled task cancels the continuation with no cause, and a finished task resumes it with
     * its result.
     */
    override fun onComplete(task: BackgroundTask) {
        val error = task.failure()
        val continuation = target as TaskContinuation
        if (error == null) {
            if (task.isCancelled()) {
                continuation.cancel(null)
            } else {
                continuation.resumeWith(Result.success(task.result()))
            }
        } else {
            continuation.resumeWith(Result.failure(error))
        }
    }

    override fun close() {
        val client = target as ContentProviderClient?
        client?.release()
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoHelper.setExtras(target as ContentInfo.Builder, extras)
    }

    /**
     * The menu providers prepare the menu only when there is no T presenter or its overflow is not
     * showing. The change is then passed on to r0 when it is set.
     */
    override fun onMenuModeChange(menu: MenuContainer) {
        val toolbar = target as Toolbar
        val presenter = toolbar.c.T
        if (presenter == null || !presenter.isOverflowShowing()) {
            @Suppress("UNCHECKED_CAST")
            for (provider in toolbar.j0.menuProviders as CopyOnWriteArrayList<MenuItemsProvider>) {
                provider.onPrepareMenu(menu)
            }
        }
        val callback = toolbar.r0
        callback?.onMenuModeChange(menu)
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoHelper.setLinkUri(target as ContentInfo.Builder, uri)
    }

    override fun buildFetcher(uri: Uri): e_2 {
        return a_2(target as ContentResolver, uri, 1)
    }

    override fun onMenuItemSelected(menu: MenuContainer, item: MenuItem): Boolean {
        val callback = (target as Toolbar).r0
        // Returns false when the toolbar has no r0 callback.
        return callback != null && callback.onMenuItemSelected(menu, item)
    }

    override fun i(o: Any?) {
        Outlines.ensure(o)
        throw NullPointerException()
    }

    override fun setFlags(flags: Int) {
        ContentInfoHelper.setFlags(target as ContentInfo.Builder, flags)
    }

    /**
     * Kind 24 pairs target's Resources with the registry's Uri-to-InputStream loader. Every other
     * kind returns a UriDataLoader that wraps this instance.
     */
    override fun build(registry: LoaderRegistry): Loader {
        when (kind) {
            24 -> {
                val uriLoader = registry.build(Uri::class.java, InputStream::class.java)
                val resources = target as Resources
                return ResourceUriLoader(resources, uriLoader)
            }
            else -> return UriDataLoader(this)
        }
    }

    /**
     * checkPlayer throws IllegalArgumentException for null or non-OpenSL players, which is why the
     * cast below can follow it. The value from d() is given to BassBoost as the audio session,
     * with priority 0.
     */
    fun createBassBoost(player: MediaPlayerApi?): EffectHolder {
        checkPlayer(player)
        val sessionId = (player as OpenSLMediaPlayer).d()
        val boost = BassBoost(0, sessionId)
        val owner = EffectHolder(boost, 1)
        boost.setParameterListener(BassBoostListener(owner))
        // Strength starts at 0. If the effect rejects this, the error is logged and the holder is
        // still returned.
        try {
            (owner.effect as BassBoost).setStrength(0.toShort())
        } catch (e: IllegalStateException) {
            Log.e("StandardBassBoost", "initializeForCompat()", e)
        }
        return owner
    }

    override fun n(o: Any?) {
        Outlines.ensure(o)
        throw NullPointerException()
    }

    /**
     * query!! throws on a null submission before anything is set or saved.
     */
    override fun onQuerySubmit(query: String?) {
        val viewModel = (target as SearchFragment).getSearchViewModel()
        viewModel.setKeySearch(query!!)
        // A submitted query is stored in the search history (the screen lists it when reopened).
        viewModel.viewModelScope.launch { viewModel.saveSearchQuery(query) }
    }

    /**
     * Forwards the click to the window callback as feature id 0 and returns its answer.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return (target as ToolbarActionBarImpl).windowCallback.onMenuItemSelected(0, item)
    }

    /**
     * Each branch does work only when the insets differ from the stored ones (Objects.equals also
     * handles null), and always returns the insets it was given. For example, a top inset of 24
     * sets O to true and allows drawing; a top inset of 0 with no background makes the layout skip
     * drawing.
     */
    override fun onApplyInsets(view: View, insets: InsetsWrapper): InsetsWrapper {
        when (kind) {
            4 -> {
                val layout = target as CoordinatorLayout
                if (!Objects.equals(layout.N, insets)) {
                    layout.N = insets
                    val drawStatusBar = insets.getTopInset() > 0
                    layout.O = drawStatusBar
                    layout.setWillNotDraw(!drawStatusBar && layout.background == null)
                    val impl = insets.impl
                    if (!impl.isConsumed()) {
                        val childCount = layout.childCount
                        for (i in 0 until childCount) {
                            val child = layout.getChildAt(i)
                            ViewCompatHelper.viewMap
                            if (child.fitsSystemWindows
                                && (child.layoutParams as ChildLayoutParams).behavior != null
                                && impl.isConsumed()
                            ) {
                                break
                            }
                        }
                    }
                    layout.requestLayout()
                }
                return insets
            }
            else -> {
                // Any kind other than 4 lands here, so target must be an AppBarLayout.
                val layout = target as AppBarLayout
                ViewCompatHelper.viewMap
                // When the layout does not fit system windows, null is stored, so insets kept from
                // earlier are cleared once and then left alone.
                val newInsets = if (layout.fitsSystemWindows) insets else null
                if (!Objects.equals(layout.G, newInsets)) {
                    layout.G = newInsets
                    // The layout draws only when V is set and the top inset is above zero.
                    layout.setWillNotDraw(!(layout.V != null && layout.getTopInset() > 0))
                    layout.requestLayout()
                }
                return insets
            }
        }
    }

    /**
     * A RuntimeException from the platform constructor is logged and turned into
     * UnsupportedOperationException, so callers must expect that exception rather than null.
     */
    fun createLoudnessEnhancer(player: MediaPlayerApi?): EffectHolder {
        checkPlayer(player)
        val sessionId = (player as OpenSLMediaPlayer).d()
        val enhancer: LoudnessEnhancer? = try {
            LoudnessEnhancer(sessionId)
        } catch (e: RuntimeException) {
            Log.w("LoudEnhancerCompatKK", "Failed to instantiate loudness enhancer class", e)
            null
        }
        if (enhancer == null) {
            throw UnsupportedOperationException("LoudnessEnhancer is not supported")
        }
        return EffectHolder(enhancer, 0)
    }

    /**
     * Null text is ignored. Unlike onQuerySubmit, a changed query runs a search but is not saved
     * to history.
     */
    override fun onQueryChange(query: String?) {
        if (query != null) {
            val fragment = target as SearchFragment
            fragment.getSearchViewModel().setKeySearch(query)
            fragment.getSearchViewModel().search(query)
        }
    }

    /**
     * Same steps as createBassBoost, except the initial strength is 750. A rejected strength is
     * logged and the holder is still returned.
     */
    fun createVirtualizer(player: MediaPlayerApi?): EffectHolder {
        checkPlayer(player)
        val sessionId = (player as OpenSLMediaPlayer).d()
        val virtualizer = Virtualizer(0, sessionId)
        val owner = EffectHolder(virtualizer, 3)
        virtualizer.setParameterListener(VirtualizerListener(owner))
        try {
            (owner.effect as Virtualizer).setStrength(750.toShort())
        } catch (e: IllegalStateException) {
            Log.e("StandardVirtualizer", "initializeForCompat()", e)
        }
        return owner
    }

    override fun t(owner: A_2?) {}

    /**
     * Looks for the JSON name first, then ZIP, then GZIP, and returns the first that exists, or
     * null. getCacheDir2 creates the directory as a side effect.
     */
    fun findCachedFile(cacheKey: String): File? {
        val jsonFile = File(getCacheDir2(), buildCacheFileName(cacheKey, CacheFileType.JSON, false))
        if (jsonFile.exists()) {
            return jsonFile
        }
        val zipFile = File(getCacheDir2(), buildCacheFileName(cacheKey, CacheFileType.ZIP, false))
        if (zipFile.exists()) {
            return zipFile
        }
        val gzipFile = File(getCacheDir2(), buildCacheFileName(cacheKey, CacheFileType.GZIP, false))
        return if (gzipFile.exists()) {
            gzipFile
        } else null
    }

    /**
     * Choosing the custom preset changes nothing here. Any other preset updates the header at
     * once, but it reaches the audio effects only while PlayerHolder.service is non-null.
     */
    fun applyPreset(preset: PresetEntry) {
        if (preset.index != AudioEffectManager.CUSTOM_PRESET.toInt()) {
            val activity = target as AudioEffectActivity
            (activity.binding as ActivityAudioEffectSettingsBinding).tvHeader.text = preset.title
            val index = preset.index.toShort()
            val service = PlayerHolder.service
            if (service != null) {
                (service.playbackManager.audioEffects as AudioEffectManager).applyPreset(index)
            }
        }
    }

    /**
     * Locking on the handler makes crashes from several threads run one at a time. The calling
     * thread blocks in TaskAwait.await until the crash task ends. A timeout or any other exception
     * is logged and not rethrown.
     */
    fun handleUncaughtException(
        settingsProvider: SettingsProvider,
        thread: Thread,
        ex: Throwable,
    ) {
        val handler = target as CrashHandler
        synchronized(handler) {
            val message = "Handling uncaught exception \"" + ex + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            // Taken before submitting, so the report carries the time the crash was seen rather
            // than the time the worker ran.
            val timestampMillis: Long = System.currentTimeMillis()
            val task = handler.workers.common.submit(
                UncaughtCrashTask(handler, timestampMillis, ex, thread, settingsProvider)
            )
            try {
                TaskAwait.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * A plain file sitting at the directory path is deleted so mkdirs can create the directory
     * there. Neither result is checked.
     */
    fun getCacheDir2(): File {
        val holder = target as FunctionHolder
        val cacheDir = File((holder.value as Context).cacheDir, "lottie_network_cache")
        if (cacheDir.isFile) {
            cacheDir.delete()
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    /**
     * The delivered flag is set under the request's lock, so other code that reads it under the
     * same lock sees it. Delivery then runs on the handler through the kind 2 executor.
     */
    fun enqueueResponse(
        mReadyListener: NetworkRequest,
        mApiResponse: RequestResult,
        mSettable: t0_2,
    ) {
        synchronized(mReadyListener.lock) {
            mReadyListener.responseDelivered = true
        }
        mReadyListener.addMarker("post-response")
        (target as HandlerExecutor).execute(DeliveryRunnable(mReadyListener, mApiResponse, mSettable, 4))
    }

    companion object {

        @JvmStatic
        fun checkPlayer(player: MediaPlayerApi?) {
            if (player == null) {
                throw IllegalArgumentException("The argument 'player' is null")
            }
            if (player !is OpenSLMediaPlayer) {
                throw IllegalArgumentException("The player is not instance of OpenSLMediaPlayer")
            }
        }

        @JvmStatic
        fun buildCacheFileName(cacheKey: String, ext: CacheFileType, isTemp: Boolean): String {
            var fileExtension = ext.extension
            if (isTemp) {
                fileExtension = ".temp$fileExtension"
            }
            val cleanKey = cacheKey.replace("\\W+".toRegex(), "")
            val maxFileNameLength = 242 - fileExtension.length
            if (cleanKey.length > maxFileNameLength) {
                val md: MessageDigest
                try {
                    md = MessageDigest.getInstance("MD5")
                } catch (ignored: NoSuchAlgorithmException) {
                    return "lottie_cache_" + cleanKey.substring(0, maxFileNameLength) + fileExtension
                }
                val digest = md.digest(cleanKey.toByteArray())
                val sb = StringBuilder()
                for (i in digest.indices) {
                    // Formatter adds 256 to negative bytes, so each byte gives exactly two hex
                    // digits and the 16-byte digest gives 32 characters.
                    sb.append(String.format("%02x", digest[i]))
                }
                return "lottie_cache_" + sb.toString() + fileExtension
            }
            return "lottie_cache_$cleanKey$fileExtension"
        }
    }
}
