package com.jalnetor.wave.audioplayer.smusicplayer.start

import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.visualization.VisualizerFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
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
class VisualizerJobsTest {
    private lateinit var runner: StartRunner

    @After
    fun close() = runner.close()

    /** Lets the render thread draw for [millis] of wall time while the main looper runs. */
    private fun render(millis: Long) = repeat((millis / 100).toInt()) { runner.idle(100); Thread.sleep(90) }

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
        runner = StartRunner("player-visualizer")
        val main = runner.laterStart() as MainActivity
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
}
