package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.evmerex.StoreServer
import app.evmerex.server.StoreStubServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * The host's part of a start, as Android does it: App is created from the manifest (Robolectric),
 * the launcher activity that the manifest names is started, permission answers and started
 * activities are handed on, and each screen reached is saved as a picture in target/screens/.
 */
class StartRunner(private val run: String) {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private var shot = 0

    init {
        // A start is a new process: androidx keeps the first Application in its view-model factory
        // (a static), which would hand the screens' view models an earlier test's App.
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }

    /** The store's stand-in server on 127.0.0.1; store_server_url points at it, never at the fixed address. */
    val store: StoreStubServer = StoreStubServer().start().also { StoreServer.setBaseUrl(app, it.baseUrl()) }

    /** The activity shown now. */
    val current: Activity get() = controllers.last().get()

    /** Starts the activity that the manifest names for MAIN/LAUNCHER. */
    fun launch(): Activity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<out Activity>
        return start(cls, intent.setClassName(app, info.name))
    }

    /** A later start (terms accepted, app opened before): launcher, splash, then the main screen. */
    fun laterStart(): Activity {
        app.getSharedPreferences("preference_file_key", android.content.Context.MODE_PRIVATE)
            .edit().putBoolean("accept_term", true).putBoolean("open_app", true).commit()
        launch()
        idle(5_000)
        check(followStartedActivity()) { "the splash started nothing" }
        return current
    }

    /** Starts [cls] as the current activity would with [intent] (a system entry such as ACTION_VIEW). */
    fun start(cls: Class<out Activity>, intent: Intent): Activity {
        controllers += Robolectric.buildActivity(cls, intent).setup()
        idle()
        return current
    }

    /**
     * Runs the activity that the current one started for a result until it finishes, then hands its
     * result back and resumes the current one, as Android does.
     */
    fun followStartedActivityForResult() {
        val caller = controllers.last()
        val request = shadowOf(caller.get()).nextStartedActivityForResult ?: error("no activity was started for a result")
        caller.pause()
        @Suppress("UNCHECKED_CAST")
        val called = Robolectric.buildActivity(Class.forName(request.intent.component!!.className) as Class<out Activity>, request.intent).setup()
        idle()
        check(called.get().isFinishing) { "${called.get()} did not finish" }
        shadowOf(caller.get()).receiveResult(request.intent, shadowOf(called.get()).resultCode, shadowOf(called.get()).resultIntent)
        caller.resume()
        called.pause().stop().destroy()
        idle()
    }

    /** Lets the main thread and its posted work run, [millis] of clock time on. */
    fun idle(millis: Long = 0) {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 10 + 1))
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets time pass (up to 100 steps of 100 ms of clock time, each with real time for the app's background threads) until [done]. */
    fun waitFor(done: () -> Boolean) = repeat(100) { if (!done()) { idle(100); Thread.sleep(30) } }

    /** Lets [ms] of clock time pass while the app's background threads (scan, database, queue) get real time. */
    fun settle(ms: Long) = repeat(10) {
        idle(ms / 10)
        Thread.sleep(40)
    }

    /**
     * A finger's tap at the centre of [view] on the screen: its window takes the touch at that point and hands it
     * to what lies there on top, as Android does (a row under a button gives the tap to the button).
     */
    fun tapOnScreen(view: View, ms: Long = 1_000) {
        val (x, y) = centreOnScreen(view)
        finger(view.rootView, listOf(x to y, x to y))
        idle(ms)
    }

    /** A finger laid on [view]'s centre, moved by [dx], [dy] in small steps, held still, then lifted (no fling). */
    fun drag(view: View, dy: Float, dx: Float = 0f, ms: Long = 1_000) {
        val (x, y) = centreOnScreen(view)
        finger(view.rootView, (0..20).map { x + dx * it / 20 to y + dy * it / 20 } + List(10) { x + dx to y + dy })
        idle(ms)
    }

    /** Drags [list] to its end, then taps the More of its last row on the screen. */
    fun tapLastRowsMore(list: androidx.recyclerview.widget.RecyclerView) {
        drag(list, -list.height.toFloat())
        tapOnScreen((0 until list.childCount).map { list.getChildAt(it) }.maxBy { it.bottom }.findViewById(com.jalnetor.wave.audioplayer.smusicplayer.R.id.iv_option))
    }

    private fun centreOnScreen(view: View): Pair<Float, Float> {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
        check(view.isShown && x in 0f..view.rootView.width.toFloat() && y in 0f..view.rootView.height.toFloat()) { "$view is not on the screen at ($x, $y)" }
        return x to y
    }

    /** Down at the path's first point, moves along it 16 ms apart, up at its last, given to the window's [root]. */
    private fun finger(root: View, path: List<Pair<Float, Float>>) {
        val down = android.os.SystemClock.uptimeMillis()
        path.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; path.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    /** Answers the permission request that the current activity made, as the user would (granted). */
    fun grantRequestedPermissions(): Int = answerRequestedPermissions(true)

    /** The same, refused: Android then explains (rationale) before it asks again. */
    fun refuseRequestedPermissions(): Int = answerRequestedPermissions(false)

    private fun answerRequestedPermissions(granted: Boolean): Int {
        val request = shadowOf(current).lastRequestedPermission ?: error("no permission was requested")
        if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
        else request.requestedPermissions.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        // Android ends the request as its answer arrives (Activity.dispatchRequestPermissionsResult), so a next one is asked
        org.robolectric.util.ReflectionHelpers.setField(current, "mHasCurrentPermissionsRequest", false)
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
        idle()
        return request.requestCode
    }

    /** Starts the activity that the current one asked for, if any; true when one was started. */
    fun followStartedActivity(): Boolean {
        val next = shadowOf(current).nextStartedActivity ?: return false
        @Suppress("UNCHECKED_CAST")
        start(Class.forName(next.component!!.className) as Class<out Activity>, next)
        return true
    }

    /** Saves the current screen (or [root], a dialog's window say) as target/screens/<run>-<n>-<name>.png. */
    fun screenshot(name: String, root: View = current.window.decorView): File {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screens/$run-${++shot}-$name.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }

    /**
     * Moves the clock past the test before, as time passes for a user: the app's tap debounce keeps
     * the last tap's time in a static, across tests.
     */
    fun clockPastLastTest() = org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(lastClock))

    /** Starts [cls], the service that the app started with [action], as Android does. */
    fun runStartedService(cls: Class<out android.app.Service>, action: String) {
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.action == action }
        Robolectric.buildService(cls, started).create().startCommand(0, 1).get()
    }

    fun close() {
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        store.stop()
        lastClock = android.os.SystemClock.elapsedRealtime() + 1_000
    }

    /** Android's part for the app's player: MusicService is created and its binder handed to the app's bindService. */
    fun serveMusicService(): com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService {
        // native graphics load on the main thread before the service's artwork threads use them
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4))
        val cls = com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService::class.java
        val service = Robolectric.buildService(cls).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(android.content.ComponentName(app, cls), service.onBind(Intent(app, cls)))
        return service
    }

    private companion object {
        /** The clock when the last test closed its start. */
        var lastClock = 0L
    }
}

/** [v] as drawn now. */
internal fun drawn(v: View): Bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(android.graphics.Canvas(it)) }

/** The contrast ratio of colours [a] and [b] (1 to 21), as WCAG reckons it from their relative luminance. */
internal fun contrast(a: Int, b: Int): Double {
    fun luminance(c: Int) = listOf(android.graphics.Color.red(c), android.graphics.Color.green(c), android.graphics.Color.blue(c))
        .map { it / 255.0 }.map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }
        .let { 0.2126 * it[0] + 0.7152 * it[1] + 0.0722 * it[2] }
    return (maxOf(luminance(a), luminance(b)) + 0.05) / (minOf(luminance(a), luminance(b)) + 0.05)
}

/** [v] and every view inside it. */
internal fun views(v: View): List<View> = listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

/** [v] shows whole on the screen: no parent (a sheet, the window) cuts any of it off. */
internal fun fullyShown(v: View): Boolean = android.graphics.Rect().let { v.getGlobalVisibleRect(it) && it.height() == v.height && it.width() == v.width }
