/*
 * Keeps the visualizer editing state as lazy properties drawn from VisualizerDefaults and
 * ViewModelDefaults, and reloads it on demand. reload marks visualizerBusy true before launching a
 * VisualizerLoader bound to this ViewModel through launchIO, so the busy flag is already set when
 * loading begins. Some holders are private and reached only through getter functions.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.viewmodel.visualizer

import android.app.Application
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.launchIO
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import defaults.ViewModelDefaults
import visualizer.VisualizerDefaults
import visualizer.VisualizerLoader

@Suppress("UNCHECKED_CAST")
class EditVisualizerViewModel(
    application: Application, val themeManager: JalveMexManager): BaseViewModel(application) {

    val visualizerList      by lazy(VisualizerDefaults.VISUALIZER_LIST)
    val visualizerTitle     by lazy(VisualizerDefaults.VISUALIZER_TITLE)
    val visualizerSizes     by lazy(VisualizerDefaults.VISUALIZER_SIZES)
    val visualizerSpeeds    by lazy(VisualizerDefaults.VISUALIZER_SPEEDS)

    val visualizerColors    by lazy(VisualizerDefaults.VISUALIZER_COLORS)
    val visualizerConfig    by lazy(VisualizerDefaults.VISUALIZER_CONFIG)
    private val visualizerPreview by lazy(VisualizerDefaults.VISUALIZER_PREVIEW)
    /**
     * The delegated property gets a generated getter named getVisualizerNameLive. That would clash
     * on the JVM with the function of the same signature below, so JvmName renames it.
     */
    @get:JvmName("visualizerNameLiveValue") private val visualizerNameLive by lazy(ViewModelDefaults.VISUALIZER_NAME)
    private val visualizerEffects     by lazy(VisualizerDefaults.VISUALIZER_EFFECTS)
    val visualizerBands     by lazy(ViewModelDefaults.VISUALIZER_BANDS)
    val visualizerBusy      by lazy(ViewModelDefaults.VISUALIZER_BUSY)
    val visualizerStyle     by lazy(ViewModelDefaults.VISUALIZER_STYLE)
    val visualizerMode      by lazy(ViewModelDefaults.VISUALIZER_MODE)
    val visualizerFilter    by lazy(ViewModelDefaults.VISUALIZER_FILTER)
    val visualizerGain      by lazy(VisualizerDefaults.VISUALIZER_GAIN)
    var loading     = false


    /**
     * The busy flag is set synchronously on the caller's thread, then loading continues on the
     * launched job.
     */
    fun reload(){
        visualizerBusy.value = true
        launchIO(viewModelScope, VisualizerLoader(this, null))
    }
    fun getVisualizerNameLive() = visualizerNameLive
    /**
     * Returns visualizerConfig itself, so thumbnail observers see the config holder, not a
     * separate one.
     */
    fun getThumbnailLive() = visualizerConfig
    fun getPreviewLive()   = visualizerPreview
    fun getEffectsLive()   = visualizerEffects
}
