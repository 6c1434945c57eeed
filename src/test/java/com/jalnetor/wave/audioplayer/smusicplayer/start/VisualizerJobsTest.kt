package com.jalnetor.wave.audioplayer.smusicplayer.start

import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.visualization.VisualizerFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.recyclerview.widget.RecyclerView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.visualizer_theme.PreviewVisualizerActivity
import audio.visualizer.VisualizerManager
import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService
import com.jalnetor.wave.audioplayer.smusicplayer.feature.data.blackholeApi.dowloadfilehepler.DownloadFilesService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The visualizer's jobs: default presets, the player's visualizer, preset choice, the preview. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class VisualizerJobs {
    protected lateinit var runner: StartRunner
    @get:org.junit.Rule val dir = org.junit.rules.TemporaryFolder()

    @After
    fun close() = runner.close()

    private companion object {
        var starts = 0
    }

    /** A later start, the clock first moved past an earlier test's taps (the click debounce is static). */
    protected fun laterStart(run: String): MainActivity {
        runner = StartRunner(run)
        runner.idle(600_000L * ++starts)
        return runner.laterStart() as MainActivity
    }

    /** Lets the render thread draw for [millis] of wall time while the main looper runs. */
    protected fun render(millis: Long) = repeat((millis / 100).toInt()) { runner.idle(100); Thread.sleep(90) }

    /** A later start with one song, which the user plays from the Folders tab, its "Music" folder, its song. */
    protected fun startPlaying(run: String): Pair<MainActivity, MusicService> {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        MediaStoreHost.install().addSong(dir.root, 1, "Alpha", "First Album", 10, "Ann", 20)
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        runner = StartRunner(run)
        runner.idle(600_000L * ++starts)
        val service = runner.serveMusicService()
        val main = runner.laterStart() as MainActivity
        runner.idle(2_000)
        for (list in listOf(R.id.bottom_folder, R.id.rv_folder, R.id.rv_songs)) {
            main.findViewById<android.view.View>(list).let { if (it is RecyclerView) it.getChildAt(0)!! else it }.performClick()
            runner.idle(1_000)
        }
        return main to service
    }

    protected fun withText(view: android.view.View, text: String): android.view.View? = when {
        view is android.widget.TextView && view.text.toString() == text && view.isShown -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    /** The chooser's card of the preset named [name] (the row that takes the tap). */
    protected fun presetCard(main: MainActivity, name: String): android.view.View {
        val chooser = main.supportFragmentManager.fragments.filterIsInstance<theme.selector.ThemeSelectorDialog>().single()
        var row = withText(chooser.dialog!!.window!!.decorView, name)!!
        while (!row.hasOnClickListeners()) row = row.parent as android.view.View
        return row
    }

    /** From the main screen: the mini player opens the player, whose visualizer button opens the preset chooser. */
    protected fun openChooser(main: MainActivity) {
        main.binding.mediaPlayer.cslMediaPlayer.performClick()
        runner.idle(1_000)
        main.findViewById<android.view.View>(R.id.lottie_visualizer).performClick()
        runner.idle(1_000)
    }

    /** Plays a song, and the player's chooser shows the preset [name]: its models. */
    protected fun preset(run: String, name: String): List<Any> {
        val main = startPlaying(run).first
        main.onBackPressedDispatcher.onBackPressed()
        runner.idle(2_000)
        openChooser(main)
        if (VisualizerFragment.instance.myVisualizer.visualizerPreset!!.name != name) runner.tapOnScreen(presetCard(main, name))
        render(1_000)
        val visualizer = VisualizerFragment.instance.myVisualizer
        assertEquals(name, visualizer.visualizerPreset!!.name)
        return visualizer.layers.flatMap { it.models }
    }

    /** The visualizer's drawing surface in [v], whose render thread runs what is queued on it. */
    protected fun surface(v: android.view.View): android.opengl.GLSurfaceView? = v as? android.opengl.GLSurfaceView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { surface(g.getChildAt(it)) } }

    /** The longest reach of [model]'s bars off their rest over 3 s of music (read on the render thread). */
    protected fun reach(model: com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.OldVisualizer): Float {
        var height = 0f
        repeat(30) {
            surface(VisualizerFragment.instance.requireView())!!.queueEvent {
                height = maxOf(height, model.pp2.indices.maxOf { model.pp2[it]!!.dst(model.pp1[it]!!) })
            }
            render(100)
        }
        assertEquals(emptyList<Throwable>(), HostGLSurfaceView.errors)
        return height
    }
}

@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING) // the preview last: its libGDX statics outlive a test in this JVM
class VisualizerJobsTest : VisualizerJobs() {
    @Test
    fun defaultPresetsAreInstalledOnFirstStart() {
        runner = StartRunner("defaults")
        val main = runner.laterStart()
        runner.idle(2_000)
        val presets = File(main.filesDir, "visualizer/presets/default")
        assertEquals(listOf("blackhole", "city_night"), presets.list()!!.sorted())
        assertTrue(File(presets, "blackhole/theme.json").length() > 0)
        assertTrue(File(presets, "city_night/thumb.png").length() > 0)
    }

    @Test
    fun playersVisualizerRendersThePresetWithNoError() {
        val main = laterStart("player-visualizer")
        runner.idle(2_000)
        main.binding.mediaPlayer.cslMediaPlayer.performClick()
        runner.idle(1_000)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, main.bottomSheetBehavior.state)
        render(1_500)
        val visualizer = VisualizerFragment.instance.myVisualizer
        runner.screenshot("player")
        assertEquals(emptyList<Throwable>(), HostGLSurfaceView.errors)
        assertTrue(HostGLSurfaceView.frames > 10)
        assertTrue(visualizer.visualizerPreset!!.jsonFile.contains("/visualizer/presets/default/"))
        assertTrue(visualizer.layers.isNotEmpty())
    }

    @Test
    fun playingSongsCaptureReachesTheVisualizersSpectrum() {
        val (main, service) = startPlaying("capture")
        assertTrue(service.isPlaying())
        main.binding.mediaPlayer.cslMediaPlayer.performClick()
        render(1_500)
        // the capture's spectrum, which the layers read, rises above its resting floor
        assertTrue(VisualizerManager.waveform.any { it > 0.1f })
        assertEquals(emptyList<Throwable>(), HostGLSurfaceView.errors)
    }

    @Test
    fun choosingAPresetInTheChooserSavesAndShowsIt() {
        val main = laterStart("chooser")
        runner.idle(2_000)
        openChooser(main)
        val prefs = main.getSharedPreferences("preference_file_key", android.content.Context.MODE_PRIVATE)
        val before = VisualizerFragment.instance.myVisualizer.visualizerPreset!!.name
        val other = if (before == "Black hole") "City night" else "Black hole"
        val row = presetCard(main, other)
        runner.screenshot("chooser")
        row.performClick()
        render(1_000)
        val shown = VisualizerFragment.instance.myVisualizer.visualizerPreset!!
        assertEquals(other, shown.name)
        assertEquals(shown.basePath, prefs.getString("selected_visualizer_preset", null))
        assertEquals(emptyList<Throwable>(), HostGLSurfaceView.errors)
    }

    /** Each default preset draws a model besides its wallpaper: GL draws with more than one texture. */
    @Test
    fun eachDefaultPresetDrawsAModelBesidesItsWallpaper() {
        val main = startPlaying("default-models").first
        // back on the main screen, the mini player opens the player
        main.onBackPressedDispatcher.onBackPressed()
        runner.idle(2_000)
        main.binding.mediaPlayer.cslMediaPlayer.performClick()
        runner.idle(1_000)
        for (step in 0..1) {
            if (step == 1) {
                main.findViewById<android.view.View>(R.id.lottie_visualizer).performClick()
                runner.idle(1_000)
                val other = if (VisualizerFragment.instance.myVisualizer.visualizerPreset!!.name == "Black hole") "City night" else "Black hole"
                presetCard(main, other).performClick()
                render(1_000)
            }
            HostGLES20.drawnTextures.clear()
            render(1_500)
            val name = VisualizerFragment.instance.myVisualizer.visualizerPreset!!.name
            assertTrue(name, HostGLES20.drawnTextures.size > 1)
        }
        assertEquals(emptyList<Throwable>(), HostGLSurfaceView.errors)
    }

    /** A theme downloaded from the chooser's store keeps its name once the chooser reloads the presets. */
    @Test
    fun presetDownloadedFromTheStoreKeepsItsNameOnceThePresetsReload() {
        val main = laterStart("store-name")
        runner.idle(2_000)
        openChooser(main)
        main.supportFragmentManager.fragments.filterIsInstance<theme.selector.ThemeSelectorDialog>().single().binding.btnStore.performClick()
        runner.idle(500)
        // Android starts the store that the chooser's sheet asked for
        val request = org.robolectric.Shadows.shadowOf(main).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        runner.start(Class.forName(request.intent.component!!.className) as Class<out android.app.Activity>, request.intent)
        fun all(fs: List<androidx.fragment.app.Fragment>): List<androidx.fragment.app.Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }
        val fragments = { all((runner.current as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments) }
        fun tap(text: String) {
            var view: android.view.View? = null
            runner.waitFor { view = withText(runner.current.window.decorView, text); view != null }
            while (!view!!.hasOnClickListeners()) view = view!!.parent as android.view.View
            view!!.performClick()
            runner.idle(1_000)
        }
        val home = fragments().filterIsInstance<app.evmerex.ThemeStoreFragment>().single().requireBinding().rcvTheme
        runner.waitFor { (home.adapter?.itemCount ?: 0) > 0 }
        render(500)
        runner.screenshot("store")
        home.scrollToPosition(home.adapter!!.itemCount - 1)
        runner.idle(300)
        tap("Circle")
        tap("Neon Circle")
        val detail = fragments().filterIsInstance<app.evmerex.EvmeRexFragment>().last()
        runner.waitFor { detail.binding.btnDownload.isShown }
        runner.screenshot("theme")
        detail.binding.btnDownload.performClick()
        runner.idle(300)
        // the host's part: Android creates the service that the app started
        runner.runStartedService(DownloadFilesService::class.java, DownloadFilesService.ACTION_DOWNLOAD)
        val manager = dagger.hilt.android.EntryPointAccessors.fromApplication(main.applicationContext, app.di.VisualizerEntryPoint::class.java).getJalveMexManager()
        val neon = { manager.allVisualizerData.value.orEmpty().singleOrNull { it.basePath.contains("neon_circle") } }
        runner.waitFor { neon() != null }
        val downloaded = neon()
        // the user leaves the store: Android hands its result to the chooser's sheet, which closes, and the chooser reloads the presets
        org.robolectric.Shadows.shadowOf(main).receiveResult(request.intent, android.app.Activity.RESULT_CANCELED, null)
        runner.waitFor { neon() !== downloaded }
        assertTrue(neon() !== downloaded)
        assertEquals("Neon Circle", neon()!!.name)
    }

    @Test
    fun previewRendersTheEditorsProject() {
        val main = laterStart("preview")
        openChooser(main)
        val chooser = main.supportFragmentManager.fragments.filterIsInstance<theme.selector.ThemeSelectorDialog>().single()
        chooser.binding.btnCreateNew.performClick()
        runner.idle(500)
        val templates = main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<theme.selector.ThemeEditorDialog>().single()
        val pager = templates.binding.viewPager
        (((pager.getChildAt(0) as RecyclerView).getChildAt(0) as android.view.ViewGroup)
            .findViewById<android.view.ViewGroup>(R.id.rv_theme_preset_selector).getChildAt(0) as RecyclerView).getChildAt(0).performClick()
        runner.idle(500)
        assertTrue(runner.followStartedActivity())
        val editor = runner.current as ObsaLorActivity
        render(500)
        // the editor's handler, case 3 with false (no control posts it: README, "A part that no screen reaches"): the preview opens
        obsalor.handlers.ObsaLorCallback(editor, 3).invoke(false)
        assertTrue(runner.followStartedActivity())
        val preview = runner.current as PreviewVisualizerActivity
        HostGLSurfaceView.frames = 0
        render(1_500)
        runner.screenshot("preview")
        assertTrue(File(preview.filesDir, "visualizer/editor_project/theme.json").isFile)
        assertTrue(HostGLSurfaceView.frames > 10)
        assertEquals(emptyList<Throwable>(), HostGLSurfaceView.errors)
    }
}

/** The chooser's cards show their pictures at a card's size and mark the current preset; the mark moves with the choice. */
class VisualizerPresetMarkTest : VisualizerJobs() {
    @Test
    fun theChoosersCardsShowTheirPicturesAndMarkTheCurrentPreset() {
        val main = laterStart("preset-mark")
        runner.idle(2_000)
        openChooser(main)
        render(500)
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<theme.selector.ThemeSelectorDialog>().single().dialog!!.window!!.decorView
        runner.screenshot("chooser-cards", sheet)
        val before = VisualizerFragment.instance.myVisualizer.visualizerPreset!!.name
        val other = if (before == "Black hole") "City night" else "Black hole"
        for (name in listOf(before, other)) {
            val thumb = presetCard(main, name).findViewById<android.view.View>(R.id.img_thumb)
            assertTrue("$name: ${thumb.width}x${thumb.height}", thumb.width > 40 && thumb.height > 40)
        }
        fun marked(name: String) = presetCard(main, name).findViewById<android.view.View>(R.id.view_selected)
            .let { it.isShown && it.width > 0 && it.background != null && it.isSelected }
        assertEquals(listOf(true, false), listOf(marked(before), marked(other)))
        for ((chosen, left) in listOf(other to before, before to other)) {
            presetCard(main, chosen).performClick()
            render(1_000)
            runner.screenshot("chooser-chosen", sheet)
            assertEquals(chosen, VisualizerFragment.instance.myVisualizer.visualizerPreset!!.name)
            assertEquals("$chosen chosen", listOf(false, true), listOf(marked(left), marked(chosen)))
        }
    }
}

/**
 * On the full player each default preset's model is drawn over its wallpaper: a frame draws the wallpaper first, the
 * model after. A class of its own: the player's preset request (VisualizerScreenRequests) outlives a
 * test in one JVM, so a later test's player may show the last test's preset while its chooser marks the first.
 */
class DefaultPresetsDrawOrderTest : VisualizerJobs() {
    @Test
    fun eachDefaultPresetsModelIsDrawnOverItsWallpaper() {
        val main = startPlaying("model-over-wallpaper").first
        main.onBackPressedDispatcher.onBackPressed()
        runner.idle(2_000)
        runner.tapOnScreen(main.binding.mediaPlayer.cslMediaPlayer)
        repeat(2) { // the other preset, then the first again
            val name = if (VisualizerFragment.instance.myVisualizer.visualizerPreset!!.name == "Black hole") "City night" else "Black hole"
            runner.tapOnScreen(main.findViewById(R.id.lottie_visualizer))
            runner.tapOnScreen(presetCard(main, name))
            render(1_500)
            val visualizer = VisualizerFragment.instance.myVisualizer
            assertEquals(name, visualizer.visualizerPreset!!.name)
            val wallpaper = visualizer.layers.flatMap { it.models }
                .filterIsInstance<com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.WallPaperView>()
                .single().frame!!.texture.textureObjectHandle
            val frame = HostGLES20.lastFrame
            assertTrue("$name: $frame, wallpaper $wallpaper", frame.first() == wallpaper && frame.last() != wallpaper)
        }
        assertEquals(emptyList<Throwable>(), HostGLSurfaceView.errors)
    }
}

/** City night's line: a loud capture moves it tens of pixels off its rest; it is a thin line across the view. */
class CityNightLineTest : VisualizerJobs() {
    private fun cityNight(run: String) = preset(run, "City night")
        .filterIsInstance<com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.line.LineVisualizer_1>().single()

    @Test
    fun cityNightsLineFollowsTheMusicVisibly() {
        val line = cityNight("city-night")
        val height = reach(line)
        assertTrue("$height px", height > 20f)
    }

    /** Its segments are drawn thin (not 600 px strips, a solid band) between ends that span half the drawing area or more. */
    @Test
    fun cityNightsLineIsAThinLineAcrossTheView() {
        val line = cityNight("city-night-thin")
        val length = line.rp1.dst(line.rp2)
        val area = VisualizerFragment.instance.myVisualizer.frameBufferSize.x
        assertTrue("${line.width} px thick, $length px long in $area", line.width * 20 <= length && length >= area / 2)
    }
}

/** Black hole's ring stands out of its circle by more than a hairline (its own class: the chosen preset stays within one JVM). */
class BlackHoleRingTest : VisualizerJobs() {
    @Test
    fun blackHolesRingFollowsTheMusicVisibly() {
        val ring = preset("black-hole", "Black hole")
            .filterIsInstance<com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.circle.CircleVisualizer_1>().single()
        val height = reach(ring)
        assertTrue("$height px", height > 20f)
    }
}

/**
 * A preset saved earlier ("Pulse"): its line keeps the spectrum size it stored, and its opacity script, whose steps
 * do not sleep, moves from its first step on to its second.
 */
class SavedPulsePresetTest : VisualizerJobs() {
    private fun pulse(run: String): com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.line.LineVisualizer_1 {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        File(app.filesDir, "visualizer/presets/creator/preset_1").apply { mkdirs() }.run {
            resolve("theme.json").writeText("{\"layers\":[{\"class\":\"SimpleLayerSingle\",\"models\":[{\"class\":\"LineVisualizer_1_1\"," +
                "\"size\":[4,4],\"color\":\"#F2C14E\",\"spectrumSize\":32,\"effects\":[{\"class\":\"AlphaScriptingEffect\",\"script\":[" +
                "{\"fromValue\":0.2,\"toValue\":0.2,\"duration\":150},{\"fromValue\":0.7,\"toValue\":0.7,\"duration\":150}]}]}]}]}")
            resolve("Pulse.name").createNewFile()
        }
        return preset(run, "Pulse").filterIsInstance<com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.line.LineVisualizer_1>().single()
    }

    @Test
    fun itsLineKeepsTheSpectrumSizeItStored() {
        assertEquals(32, pulse("pulse-size").spectrumSize)
    }

    @Test
    fun itsOpacityScriptMovesOnToItsSecondStep() {
        val line = pulse("pulse-script")
        val opacities = java.util.concurrent.CopyOnWriteArraySet<Float>()
        repeat(30) {
            surface(VisualizerFragment.instance.requireView())!!.queueEvent { opacities += Math.round((line.alphaInput + line.alphaEffect) * 10) / 10f }
            render(100)
        }
        assertEquals(emptyList<Throwable>(), HostGLSurfaceView.errors)
        assertTrue("$opacities", 0.2f in opacities && 0.7f in opacities)
    }
}

/** A preset saved earlier ("Ribbon") with a textured line: its resting points run from the line's one end to the other. */
class SavedRibbonPresetTest : VisualizerJobs() {
    @Test
    fun itsLineRestsBetweenItsEnds() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        File(app.filesDir, "visualizer/presets/creator/preset_1").apply { mkdirs() }.run {
            resolve("theme.json").writeText("{\"layers\":[{\"class\":\"SimpleLayerSingle\",\"models\":[{\"class\":\"LineVisualizer_4_1\"," +
                "\"size\":[4,4],\"color\":\"#F2C14E\",\"spectrumSize\":32}]}]}")
            resolve("Ribbon.name").createNewFile()
        }
        val line = preset("ribbon", "Ribbon").filterIsInstance<com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.line.LineVisualizer_4>().single()
        fun rest(i: Int) = com.badlogic.gdx.math.Vector2(line.oo[i]).add(line.p).add(line.center)
        assertTrue("${rest(0)} ${line.rp1}", rest(0).epsilonEquals(line.rp1, 0.5f))
        assertTrue("${rest(line.oo.lastIndex)} ${line.rp2}", rest(line.oo.lastIndex).epsilonEquals(line.rp2, 0.5f))
    }
}
