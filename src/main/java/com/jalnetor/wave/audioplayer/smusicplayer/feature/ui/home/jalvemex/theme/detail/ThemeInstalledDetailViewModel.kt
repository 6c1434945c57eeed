/*
 * Tracks the visualizer preset on an installed-theme detail screen, exposing the preset, the
 * preset list and an installed flag as read-only LiveData over private mutable holders. Loading
 * and applying presets go through VisualizerBaseViewModel. getPresetIndex finds the current preset
 * by basePath in the base class's presetList. checkPresetInstalled reports whether a preset has a
 * copy in JalveMexManager's internal preset folder.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.jalvemex.theme.detail

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import kotlinx.coroutines.launch
import utils.FileUtils
import visualizer.VisualizerBaseViewModel
import java.io.File

class ThemeInstalledDetailViewModel(
    application: Application,
    visualizerManager: JalveMexManager
) : VisualizerBaseViewModel(application, visualizerManager)  {

    private val themeManager: JalveMexManager = visualizerManager

    private val mutablePreset = MutableLiveData<VisualizerPreset>()
    val preset: LiveData<VisualizerPreset> = mutablePreset

    private val mutableInstalled = MutableLiveData<Boolean>()
    val installed: LiveData<Boolean> = mutableInstalled

    private val mutablePresets = MutableLiveData<List<VisualizerPreset>>()
    val presets: LiveData<List<VisualizerPreset>> = mutablePresets

    fun launchPresetLoad() = viewModelScope.launch {
        loadPresets(this@ThemeInstalledDetailViewModel)
    }.apply {
        preset.value?.let(::applyPreset)

    }

    /**
     * Falls back to 0 when there is no preset, no list or no basePath match, or on any exception;
     * e.g. basePaths [a, b, c] with current b gives 1.
     */
    fun getPresetIndex(): Int {
        try {
            val currentPreset = preset.value ?: return 0
            val currentPresets = presetList.value ?: return 0
            val matchingPreset =
                currentPresets.find { it.basePath == currentPreset.basePath } ?: return 0
            return currentPresets.indexOf(matchingPreset)
        } catch (e: Exception) {
            return 0
        }
    }

    /**
     * Builds the path from the internal preset folder and the name FileUtils.getFileName gives for
     * basePath, and posts only whether that file exists.
     */
    fun checkPresetInstalled(preset: VisualizerPreset) {
        val packageDir = File(themeManager.getParentInternalPresetDirDefault())
        mutableInstalled.value =
            File(packageDir.absolutePath, FileUtils.getFileName(File(preset.basePath))).exists()
    }
}
