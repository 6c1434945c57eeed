/*
 * Robolectric tests that drive the app's visualizer store and its equalizer screen through
 * StartRunner, tapping real views and then checking files, stored preferences, the stub store's
 * requests and the effect objects. Each test first assigns `runner` and then reaches a screen with
 * `openStore` or `openEqualizer`. Both of those bump the shared `starts` counter and idle the
 * clock forward before the app is started again. The helpers find what is on screen: `all` and
 * `shown` walk nested fragment managers, `withText` and `tapText` find a visible label in the view
 * tree, and `waitFor` polls while background threads finish. Downloads run only when a test
 * creates DownloadFilesService by hand from the starts the app queued.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.start

import app.di.VisualizerEntryPoint
import dagger.hilt.android.EntryPointAccessors
import android.content.ComponentName
import android.content.Intent
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.widget.SeekBar
import app.audio.AudioEffectManager
import app.audiosettings.AudioEffect3dFragment
import app.audiosettings.EqualizerFragment
import app.audiosettings.VolumeFragment
import app.equalizer.EqualizerPresetLoader
import app.ui5.PresetSaveDialog
import com.h6ah4i.android.media.opensl.audiofx.OpenSLHQEqualizer
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.fragment.AudioSettingEffectFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowToast
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.evmerex.EvmeRexFragment
import app.evmerex.server.StoreStubServer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.AudioEffectActivity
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
    /**
     * Set at the start of every test, since `close` reads it after each one and the helpers all go
     * through it.
     */
    private lateinit var runner: StartRunner

    @After
    fun close() = runner.close()

    /**
     * Lives for the whole class, so it keeps counting across tests: the first open idles 600,000
     * ms, the second 1,200,000 ms, and so on. Each later run therefore moves the clock further
     * than any earlier one did.
     */
    private companion object {
        var starts = 0
    }

    /**
     * Depth first over nested managers: top-level fragments [A, B] where A holds C give [A, B, C],
     * so the deepest, latest match ends up last.
     */
    private fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }

    /**
     * Needs the current activity to be a FragmentActivity. It returns the last match in `all`'s
     * order, or null when none is attached.
     */
    private inline fun <reified T : Fragment> shown(): T? =
        all((runner.current as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<T>().lastOrNull()

    /**
     * Finds the first visible TextView in child order whose whole text equals [text]. A TextView
     * with other text matches nothing, because it is not a ViewGroup.
     */
    private fun withText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    /** Runs the looper until [done] (network answers arrive on their own threads). */
    private fun waitFor(what: String, done: () -> Boolean) {
        // The check runs before each round, so a condition that already holds costs no idling. At
        // most 100 rounds of 100 ms of looper time plus 30 ms of real sleep give slower threads
        // time to post their results.
        repeat(100) { if (done()) return; runner.idle(100); Thread.sleep(30) }
        error("never: $what")
    }

    /** Taps the row that shows [text] (its clickable ancestor). */
    private fun tapText(text: String) {
        var view: View? = null
        // The lambda assigns `view`, so the match found on the last passing check is the one
        // tapped.
        waitFor("'$text' shown") { view = withText(runner.current.window.decorView, text); view != null }
        var target = view!!
        // Climbs until some ancestor has a click listener. The text must sit inside a clickable
        // view, because the loop has no stop at the root.
        while (!target.hasOnClickListeners()) target = target.parent as View
        // performClick calls the listener directly, with no touch events and no hit testing.
        target.performClick()
        runner.idle(500)
    }

    private fun openStore() {
        // `starts` is bumped here as well as in openEqualizer, so the two helpers share one count.
        runner.idle(600_000L * ++starts) // the clock past an earlier test's taps (the click debounce is static)
        runner.laterStart()
        runner.idle(1_000)
        // Expects the home fragment to be attached after the second start. The toolbar's animated
        // icon is the store's entry point.
        shown<app.home.HomeFragment>()!!.binding.toolbar.lottieIconView.performClick()
        runner.idle(500)
        // The store is a separate activity; followStartedActivity must find and switch to it.
        assertTrue(runner.followStartedActivity())
    }

    /** The store, its rows shown (saved as "store"), then its Circle category, the last row. */
    private fun openCircleCategory() {
        openStore()
        // The row list fills from the stub server on another thread, hence the wait below.
        val home = shown<app.evmerex.ThemeStoreFragment>()!!.requireBinding().rcvTheme
        waitFor("store rows") { (home.adapter?.itemCount ?: 0) > 0 }
        runner.screenshot("store")
        // Scrolls so the last row is laid out and visible, because withText only matches views
        // that are shown.
        home.scrollToPosition(home.adapter!!.itemCount - 1)
        runner.idle(300)
        tapText("Circle")
    }

    @Test
    fun storeBrowsesACategoryOpensAThemeAndDownloadsIt() {
        runner = StartRunner("store")
        openCircleCategory()
        // Checks that a fragment of this type is attached after the category tap.
        assertTrue(shown<WirelessSettingsActivity>() != null)
        runner.screenshot("category")
        tapText("Neon Circle")
        val detail = shown<EvmeRexFragment>()!!
        waitFor("detail loaded") { detail.binding.btnDownload.isShown }
        runner.screenshot("theme")
        // Download starts the service rather than fetching in place, so no file appears until the
        // next line creates the service.
        detail.binding.btnDownload.performClick()
        runner.idle(300)
        // the host's part: Android creates the service that the app started
        runner.runStartedService(DownloadFilesService::class.java, DownloadFilesService.ACTION_DOWNLOAD)
        // Downloaded themes land under filesDir in visualizer/presets/download/<folder>, the
        // folder taken from the theme's slug.
        val theme = File(runner.current.filesDir, "visualizer/presets/download/neon_circle/theme.json")
        waitFor("theme downloaded") { theme.isFile }
        // Either of the two path prefixes counts as a request for the theme's files.
        assertTrue(runner.store.requests().any { it.startsWith("/player/themes/neon_circle/") || it.startsWith("/IMusic3DPlayer/themes/neon_circle/") })
        // the installed visualizers list (the app's one manager) gets the downloaded preset
        val manager = EntryPointAccessors.fromApplication(runner.current.applicationContext, VisualizerEntryPoint::class.java).getJalveMexManager()
        // The manager's list updates asynchronously after the file lands, so it is polled rather
        // than read once.
        waitFor("listed as installed") { manager.allVisualizerData.value.orEmpty().any { it.basePath.contains("neon_circle") } }
    }

    /** Two themes downloaded one after the other are both listed as installed. */
    @Test
    fun twoThemesDownloadedTogetherAreBothListedAsInstalled() {
        runner = StartRunner("store-two")
        // Adds a second theme, which the loop below finds as "Amber Circle" in the same Circle
        // category.
        runner.store.addTheme(StoreStubServer.Theme(103, "Amber Circle", "amber_circle", false, 1, 1))
        openCircleCategory()
        // For each theme: open its detail, tap download, then go back so the category's rows are
        // on screen for the next name.
        for (name in listOf("Neon Circle", "Amber Circle")) {
            tapText(name)
            val detail = shown<EvmeRexFragment>()!!
            waitFor("$name loaded") { detail.binding.btnDownload.isShown }
            detail.binding.btnDownload.performClick()
            runner.idle(300)
            (runner.current as FragmentActivity).onBackPressedDispatcher.onBackPressed()
            runner.idle(300)
        }
        // the host's part: Android creates the service once and hands it both starts; both downloads end before the
        // main thread runs again
        val intents = generateSequence { Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
            .filter { it.action == DownloadFilesService.ACTION_DOWNLOAD }.toList()
        // The same instance receives both starts, with start ids 1 and 2, as Android does for a
        // service that is already running. `intents` must therefore hold at least two download
        // starts.
        val service = Robolectric.buildService(DownloadFilesService::class.java, intents[0]).create().startCommand(0, 1).get()
        service.onStartCommand(intents[1], 0, 2)
        // Waits up to 300 × 30 ms of real time for the service to stop itself. If it never does,
        // the loop just ends and the assertion below decides.
        repeat(300) { if (!Shadows.shadowOf(service).isStoppedBySelf) Thread.sleep(30) }
        // Lets main-thread posts from the finished downloads reach the visualizer manager.
        runner.idle(300)
        val manager = EntryPointAccessors.fromApplication(runner.current.applicationContext, VisualizerEntryPoint::class.java).getJalveMexManager()
        val listed = manager.allVisualizerData.value.orEmpty().map { it.basePath }
        // The message lists the base paths actually listed.
        assertTrue("$listed", listed.any { it.contains("neon_circle") } && listed.any { it.contains("amber_circle") })
    }

    /** A store card's NEW and HOT tags draw their own solid background, on which their words read at 4.5:1 or more, whatever the picture. */
    @Test
    fun storeCardsTagsReadOnTheirOwnBackground() {
        runner = StartRunner("store-tags")
        openStore()
        val home = shown<app.evmerex.ThemeStoreFragment>()!!.requireBinding().rcvTheme
        // Collects every shown TextView reading exactly NEW or HOT, at any depth below [v].
        fun tags(v: View): List<TextView> = if (v is TextView && v.isShown && v.text.toString() in setOf("NEW", "HOT")) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tags(g.getChildAt(it)) } }.orEmpty()
        waitFor("tagged cards") { tags(home).isNotEmpty() }
        runner.idle(500)
        runner.screenshot("store-tags")
        for (tag in tags(home)) {
            // the tag alone, as it draws itself: its background beside its words
            val drawn = android.graphics.Bitmap.createBitmap(tag.width, tag.height, android.graphics.Bitmap.Config.ARGB_8888)
            tag.draw(android.graphics.Canvas(drawn))
            // x = 2 at mid-height lies inside the tag's own padding, left of its text, so it
            // samples the background the tag drew.
            val back = drawn.getPixel(2, tag.height / 2)
            // An alpha below 255 would let the picture behind the tag show through, so the
            // background must be fully opaque as well as contrasting at 4.5 or more.
            assertTrue("${tag.text} ${Integer.toHexString(tag.currentTextColor)} on ${Integer.toHexString(back)}", android.graphics.Color.alpha(back) == 255 && contrast(tag.currentTextColor, back) >= 4.5)
        }
    }

    @Test
    fun installedVisualizersAreListedShownAndDeleted() {
        // a preset that the editor saved in an earlier session (the bundled ones can't be deleted)
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        // Written before StartRunner is created, so the app finds the preset among the creator
        // presets when it starts.
        File(app.filesDir, "visualizer/presets/creator/preset_1").apply { mkdirs() }.run {
            resolve("theme.json").writeText("{\"layers\":[]}")
            // The row tapped below reads "Mine".
            resolve("Mine.name").createNewFile()
        }
        runner = StartRunner("installed")
        openStore()
        val tabs = shown<app.evmerex.GetMoreThemeVisualizerFragment>()!!.requireBinding().tabLayout
        // Tab index 1 holds the installed list.
        tabs.getTabAt(1)!!.view.performClick()
        runner.idle(1_000)
        tapText("Mine")
        runner.screenshot("installed")
        assertTrue(runner.followStartedActivity())
        val detail = runner.current as ThemeInstalledDetailActivity
        runner.screenshot("detail")
        tapText(detail.getString(R.string.action_use))
        // Tapping "use" relabels the button to the used text, which proves the tap applied.
        assertEquals(detail.getString(R.string.action_used), detail.binding.tvUse.text.toString())
        tapText(detail.getString(R.string.delete))
        val dialog = shown<app.theme.dialogs.DeleteThemeDialog>()!!
        dialog.binding.btnDelete.performClick()
        val preset = File(detail.filesDir, "visualizer/presets/creator/preset_1")
        // Deletion may finish off the main thread, so the folder's absence is polled.
        waitFor("preset deleted") { !preset.exists() }
        // The bundled preset must survive the deletion of a creator preset.
        assertTrue(File(detail.filesDir, "visualizer/presets/default/blackhole/theme.json").isFile)
    }

    /** A later start's equalizer, opened from the drawer with no player running. */
    private fun openEqualizer(run: String): AudioEffectActivity {
        runner = StartRunner(run)
        runner.idle(600_000L * ++starts)
        // Drawer row index 3 opens the equalizer screen.
        runner.tapDrawerRow(runner.laterStart() as MainActivity, 3)
        assertTrue(runner.followStartedActivity())
        runner.idle(1_000)
        return runner.current as AudioEffectActivity
    }

    /** The Volume tab shows Pre-amp, Volume and the L/R bars on its page, under the headphone picture. */
    @Test
    fun theVolumeTabShowsItsKnobsAndBarsOnThePage() {
        // Sets the pager page directly rather than tapping the tab.
        openEqualizer("volume-page").binding.audioViewPager.currentItem = 3
        runner.idle(1_000)
        val volume = shown<VolumeFragment>()!!.binding!!
        runner.screenshot("volume-page")
        // Window y of the top edge plus height gives the bottom edge in window coordinates.
        fun bottom(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1] + v.height
        for (control in listOf(volume.preAmp, volume.volume, volume.seekbarLeft, volume.seekbarRight))
            // A zero height or a bottom below the page's root would mean the control is clipped
            // off the page.
            assertTrue("${bottom(control)} below ${bottom(volume.root)}", control.height > 0 && bottom(control) <= bottom(volume.root))
    }

    /** With no player running, the 3D tab's switch saves the choice, which the next player's effects load. */
    @Test
    fun the3dSwitchIsSavedWithNoPlayerRunning() {
        val screen = openEqualizer("3d-no-player")
        // Tab index 2 is the 3D page.
        runner.tapOnScreen(screen.binding.viewPagerTab.getTabAt(2))
        runner.frames() // the pages slide and lay out
        val switch = shown<AudioEffect3dFragment>()!!.binding.environmentSwitch
        val was = switch.isChecked
        runner.tapOnScreen(switch)
        runner.screenshot("3d-tapped")
        assertEquals(!was, switch.isChecked)
        // The default is the old state, so the check fails if the key was never written.
        assertEquals(!was, PreferenceManager.getDefaultSharedPreferences(runner.current).getBoolean("3d", was))
    }

    /** Touches the top of a knob: half of its range, as a finger there sets it. */
    private fun touchTop(knob: View) {
        // Down at the horizontal centre, y = 0, the knob's top. The up event is a copy at the same
        // point, so the knob sees a single tap.
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, knob.width / 2f, 0f, 0)
        knob.dispatchTouchEvent(down)
        knob.dispatchTouchEvent(MotionEvent.obtain(down).apply { action = MotionEvent.ACTION_UP })
        runner.idle(300)
    }

    /** Moves [bar] to [progress] as a drag does (the bars stand on end, so the drag itself is not replayed). */
    private fun drag(bar: SeekBar, progress: Int) {
        bar.progress = progress
        // Setting progress in code reports fromUser = false, so the listener is called again with
        // true, as it would be for a finger.
        Shadows.shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, progress, true)
        runner.idle(300)
    }

    @Test
    fun equalizerBandsPresetsEffectsVolumesAndSavedPresets() {
        runner = StartRunner("equalizer")
        runner.idle(600_000L * ++starts)
        // Android's part: the music service that the app binds is created and hands over its binder
        val host = RuntimeEnvironment.getApplication()
        // The service is created here and its binder registered, so the app's bindService connects
        // to it and the test can reach its player manager.
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Shadows.shadowOf(host).setComponentNameAndServiceForBindService(
            ComponentName(host, MusicService::class.java), service.onBind(Intent(host, MusicService::class.java)))
        runner.tapDrawerRow(runner.laterStart() as MainActivity, 3)
        assertTrue(runner.followStartedActivity())
        runner.idle(1_000)
        val screen = runner.current as AudioEffectActivity
        val prefs = PreferenceManager.getDefaultSharedPreferences(host)
        val eqEffect = service.playerManager.effectManager.equalizer.effect as OpenSLHQEqualizer
        val eq = shown<EqualizerFragment>()!!.binding!!
        // The equalizer starts enabled: the first tap turns it off and the second turns it back
        // on. The default `!on` makes a missing key fail the check.
        for (on in listOf(false, true)) { // on at first: off, then on again
            runner.tap(eq.equalizerSwitch)
            assertEquals(on, AudioEffectManager.equalizerEnabled)
            assertEquals(on, prefs.getBoolean("equalizer", !on))
        }
        runner.screenshot("equalizer")
        drag(eq.seekbarBasic2, 800)
        assertEquals(800, eq.seekbarBasic2.progress) // the bars work on 0..1000
        // The band level held in AudioEffectManager must reach the running OpenSL effect and the
        // saved preference.
        assertEquals(AudioEffectManager.equalizerBands!![2], eqEffect.getBandLevel(2))
        assertEquals(AudioEffectManager.equalizerBands!![2].toInt(), prefs.getInt("equalizer2", 0))
        // Moving a band by hand stores preset index -1.
        assertEquals(-1, prefs.getInt("equalizerPreset", 0))
        // the preset list: row 2 is the device's second preset (row 0 is "Custom")
        eq.prineNoRecycleView.scrollToPosition(2)
        runner.idle()
        runner.tap(eq.prineNoRecycleView.findViewHolderForAdapterPosition(2)!!.itemView)
        // Row 2 stores preset 1, so the stored index is the row number minus one for the leading
        // row.
        assertEquals(1, prefs.getInt("equalizerPreset", 0))
        assertEquals(AudioEffectManager.equalizerBands!![0], eqEffect.getBandLevel(0))
        // A nonzero level shows that the preset really changed band 0 rather than leaving it flat.
        assertTrue(eqEffect.getBandLevel(0).toInt() != 0)
        runner.idle(1_000) // the bars move to the preset's levels
        // normalize maps the effect's band level onto the bar's 0..1000 scale.
        assertEquals(app.audio.EqualizerInfo.normalize(eqEffect.getBandLevel(0)), eq.seekbarBasic0.progress)

        screen.binding.audioViewPager.currentItem = 1
        runner.idle(1_000)
        val fx = shown<AudioSettingEffectFragment>()!!.binding
        // Taps only the switches that are off, so all three end up on whatever state was saved
        // before.
        listOf(fx.bassBoosterSwitch, fx.visualizerSwitch, fx.loudnessEnhancerSwitch).filter { !it.isChecked }.forEach { runner.tap(it) }
        listOf(fx.bassBooster, fx.visualizer, fx.loudnessEnhancer).forEach { touchTop(it) }
        runner.screenshot("effects")
        assertTrue(AudioEffectManager.bassBoosterEnabled && AudioEffectManager.virtualizerEnabled && AudioEffectManager.loudnessEnhancerEnabled)
        // A touch at each knob's top gives half of its 0..1000 range, 500.
        assertEquals(listOf(500, 500, 500), listOf(prefs.getInt("bassboostervalue", 0), prefs.getInt("virtualizervalue", 0), prefs.getInt("loudnessenhancervalue", 0)))

        screen.binding.audioViewPager.currentItem = 3
        runner.idle(1_000)
        val volume = shown<VolumeFragment>()!!.binding!!
        touchTop(volume.preAmp)
        drag(volume.seekbarLeft, 400)
        runner.screenshot("volume")
        assertEquals(AudioEffectManager.preAmpLevel, prefs.getFloat("preampvalue", 1f))
        // The top of the pre-amp knob sets a level below 1.
        assertTrue(AudioEffectManager.preAmpLevel < 1f)
        // 400 on the 0..1000 bar is stored as 0.4. The right channel, untouched, keeps 1.
        assertEquals(0.4f, prefs.getFloat("volumeLeft", 1f))
        assertEquals(1f, prefs.getFloat("volumeRight", 0f))
        assertEquals(1000, volume.seekbarRight.progress) // the bar stands at the stored level (0..1000)

        runner.tap(screen.binding.btnSave)
        val save = shown<PresetSaveDialog>()!!
        runner.tap(save.binding.btnSave)
        // An empty name shows an error toast and keeps the dialog open.
        assertEquals(host.getString(R.string.name_error_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(save.isAdded)
        save.binding.edtName.setText("Mine")
        runner.tap(save.binding.btnSave)
        // The dialog closes only after the save completes, so its absence marks the end.
        waitFor("saved") { shown<PresetSaveDialog>() == null }
        assertTrue(EqualizerPresetLoader.presets.any { it.title == "Mine" })
    }

    @Test
    fun aVipThemeAsksForTheRewardedAdAndStaysLockedWhenNoneFills() {
        runner = StartRunner("vip")
        openStore()
        val home = shown<app.evmerex.ThemeStoreFragment>()!!.requireBinding().rcvTheme
        waitFor("store rows") { (home.adapter?.itemCount ?: 0) > 0 }
        home.scrollToPosition(home.adapter!!.itemCount - 1)
        runner.idle(300)
        tapText("Line")
        // "Night Line" sits in the Line category, reached the same way as Circle.
        tapText("Night Line")
        val detail = shown<EvmeRexFragment>()!!
        waitFor("detail loaded") { detail.binding.btnDownload.isShown }
        detail.binding.btnDownload.performClick()
        runner.idle(500)
        // Download on this theme opens the unlock dialog instead of starting the service.
        val unlock = shown<app.theme.dialogs.OnlineThemeUnlockDialog>()!!
        runner.screenshot("unlock")
        // The idle covers the dialog's countdown and the ad request. With no ad filled, an error
        // toast follows and the dialog is dismissed.
        runner.idle(6_000) // the countdown, then the rewarded ad: the ads stand-in has no fill
        assertEquals(detail.getString(app.res.StringResources.load_ad_failed), ShadowToast.getTextOfLatestToast())
        assertTrue(!unlock.isAdded)
        val host = Shadows.shadowOf(runner.current.application)
        // No download intent may have been queued, so the theme stays locked.
        assertTrue(generateSequence { host.nextStartedService }.none { it.action == DownloadFilesService.ACTION_DOWNLOAD })
        assertTrue(!File(runner.current.filesDir, "visualizer/presets/download/night_line").exists())
    }
}
