/*
 * Hosts a libGDX MyVisualizer as the fragment's view and keeps it in step with app state.
 * onCreateView builds the render surface. onViewCreated then wires the tilt-sensor preference, the
 * current song's album art and the shared view model's layers into the visualizer. The companion
 * methods push the same changes directly, given a fragment. The IO coroutine scope lives until
 * onDestroy.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.visualization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import app.media.PlayerPrefs
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.visualizer_theme.viewmodel.VisualizerManagerViewModel
import audio.visualizer.HiltFragmentBase
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.MyVisualizer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.AlbumArtHandling
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import app.player.PlayerHolder

class VisualizerFragment : HiltFragmentBase() {

    /**
     * Must be assigned before onViewCreated, which reads it first.
     */
    lateinit var sharedPref: PlayerPrefs

    private val visualizerManagerVM by activityViewModels<VisualizerManagerViewModel>()

    /**
     * Cancelled in onDestroy, so album-art work launched in this scope stops with the fragment.
     */
    private val scope by lazy {
        CoroutineScope(Dispatchers.IO)
    }

    /**
     * Built on first use, capturing the context, scope and visualizer at that moment, normally
     * from the song observer or onSongChanged.
     */
    private val albumArtHandling by lazy { AlbumArtHandling(context, scope, myVisualizer) }

    val myVisualizer by lazy { MyVisualizer() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Records the latest fragment whose view was created; a later one overwrites it, and the
        // shown code never clears it.
        instance = this

        val config = AndroidApplicationConfiguration().apply {
            // 8 bits for each of red, green, blue and alpha.
            r = 8
            g = 8
            b = 8
            a = 8
            // The accelerometer drives the tilt (sensor) effect; compass and gyroscope are unused.
            useAccelerometer = true
            useCompass = false
            useGyroscope = false
        }

        return initializeForView(myVisualizer, config)
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        whatShouldBeDoneOnSuperMethod()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // we are safe from cast
        (sharedPref.themeLive as MutableLiveData<Boolean>).observe(viewLifecycleOwner) {
            myVisualizer.sensorEnabled = it
        }

        PlayerHolder.liveData.observe(viewLifecycleOwner) {
            // Throws if the current song is ever null.
            albumArtHandling.handle(it!!)
        }

        // Gives the activity-scoped view model the visualizer's layer LiveData, so layer changes
        // made elsewhere reach this visualizer.
        visualizerManagerVM.observeAllLayer(myVisualizer.allLayerLiveData)
    }

    fun setPause(pause: Boolean) {
        if (pause) myVisualizer.pause() else myVisualizer.resume()
    }

    private fun whatShouldBeDoneOnSuperMethod() {}

    companion object {
        lateinit var instance: VisualizerFragment

        /** The tilt-sensor setting changed: the visualizer follows the device's tilt only while it is on. */
        @JvmStatic
        fun onFlagChanged(fragment: VisualizerFragment, enabled: Boolean): Any {
            fragment.myVisualizer.sensorEnabled = enabled
            return Unit
        }

        /** Another song plays: its album art goes into the visualizer. */
        @JvmStatic
        fun onSongChanged(fragment: VisualizerFragment, song: app.model2.Song): Any {
            fragment.albumArtHandling.handle(song)
            return Unit
        }
    }
}
