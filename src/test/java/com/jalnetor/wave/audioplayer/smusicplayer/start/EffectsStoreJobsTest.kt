package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.evmerex.EvmeRexFragment
import com.jalnetor.wave.audioplayer.smusicplayer.feature.data.blackholeApi.dowloadfilehepler.DownloadFilesService
import app.evmerex.WirelessSettingsActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.jalvemex.theme.detail.ThemeInstalledDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The equalizer and the visualizer store: browse, download, installed visualizers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EffectsStoreJobsTest {
    private lateinit var runner: StartRunner

    @After
    fun close() = runner.close()

    private companion object {
        var starts = 0
    }

    private fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }

    private inline fun <reified T : Fragment> shown(): T? =
        all((runner.current as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<T>().lastOrNull()

    private fun withText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    /** Runs the looper until [done] (network answers arrive on their own threads). */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(100) { if (done()) return; runner.idle(100); Thread.sleep(30) }
        error("never: $what")
    }

    /** Taps the row that shows [text] (its clickable ancestor). */
    private fun tapText(text: String) {
        var view: View? = null
        waitFor("'$text' shown") { view = withText(runner.current.window.decorView, text); view != null }
        var target = view!!
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
        runner.idle(500)
    }

    private fun openStore() {
        runner.idle(600_000L * ++starts) // the clock past an earlier test's taps (the click debounce is static)
        runner.laterStart()
        runner.idle(1_000)
        shown<app.home.HomeFragment>()!!.binding.toolbar.lottieIconView.performClick()
        runner.idle(500)
        assertTrue(runner.followStartedActivity())
    }

    @Test
    fun storeBrowsesACategoryOpensAThemeAndDownloadsIt() {
        runner = StartRunner("store")
        openStore()
        val home = shown<app.evmerex.ThemeStoreFragment>()!!.requireBinding().rcvTheme
        waitFor("store rows") { (home.adapter?.itemCount ?: 0) > 0 }
        runner.screenshot("store")
        home.scrollToPosition(home.adapter!!.itemCount - 1)
        runner.idle(300)
        tapText("Circle")
        assertTrue(shown<WirelessSettingsActivity>() != null)
        runner.screenshot("category")
        tapText("Neon Circle")
        val detail = shown<EvmeRexFragment>()!!
        waitFor("detail loaded") { detail.binding.btnDownload.isShown }
        runner.screenshot("theme")
        detail.binding.btnDownload.performClick()
        runner.idle(300)
        // the host's part: Android creates the service that the app started
        val app = org.robolectric.Shadows.shadowOf(runner.current.application)
        val started = generateSequence { app.nextStartedService }.first { it.action == DownloadFilesService.ACTION_DOWNLOAD }
        org.robolectric.Robolectric.buildService(DownloadFilesService::class.java, started).create().startCommand(0, 1).get()
        val theme = File(runner.current.filesDir, "visualizer/presets/download/neon_circle/theme.json")
        waitFor("theme downloaded") { theme.isFile }
        assertTrue(runner.store.requests().any { it.startsWith("/player/themes/neon_circle/") || it.startsWith("/IMusic3DPlayer/themes/neon_circle/") })
    }

    @Test
    fun installedVisualizersAreListedShownAndDeleted() {
        runner = StartRunner("installed")
        openStore()
        val tabs = shown<app.evmerex.GetMoreThemeVisualizerFragment>()!!.requireBinding().tabLayout
        tabs.getTabAt(1)!!.view.performClick()
        runner.idle(1_000)
        tapText("Black hole")
        runner.screenshot("installed")
        assertTrue(runner.followStartedActivity())
        val detail = runner.current as ThemeInstalledDetailActivity
        runner.screenshot("detail")
        detail.binding.btnDelete.performClick()
        runner.idle(500)
        val dialog = shown<app.theme.dialogs.DeleteThemeDialog>()!!
        dialog.binding.btnDelete.performClick()
        val preset = File(detail.filesDir, "visualizer/presets/default/blackhole")
        waitFor("preset deleted") { !preset.exists() }
        assertTrue(File(detail.filesDir, "visualizer/presets/default/city_night/theme.json").isFile)
    }
}
