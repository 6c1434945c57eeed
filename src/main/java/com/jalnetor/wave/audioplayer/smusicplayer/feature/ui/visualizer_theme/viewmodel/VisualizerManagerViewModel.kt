package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.visualizer_theme.viewmodel

import analytics.AnalyticsParams
import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.jalnetor.wave.audioplayer.smusicplayer.App
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.launchIO
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexMigration
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import app.media.PlayerPrefs

/**
 * All preset data comes from the manager; this view model adds selection persistence, analytics
 * and saving.
 */
class VisualizerManagerViewModel(
    application: Application,
    val manager: JalveMexManager,
    val pref: PlayerPrefs,
    val jalveMexMigration: JalveMexMigration,
) : BaseViewModel(application) {
    val allVisualizers by lazy { MediatorLiveData<List<VisualizerPreset>>() }

    val presetCreatorTemplates by lazy { MediatorLiveData<List<VisualizerPreset>>() }

    val selectedVisualizer by lazy { MediatorLiveData<VisualizerPreset>() }

    val layersState by lazy { MediatorLiveData<List<Any>>() }

    val themeList by lazy { MutableLiveData<Any>() }
    val colorPalette by lazy { MutableLiveData<Any>() }
    val presetNames by lazy { MutableLiveData<Any>() }

    val previewState by lazy { MutableLiveData<Any>() }
    val trackInfo by lazy { MutableLiveData<Any>() }
    val playbackState by lazy { MutableLiveData<Any>() }

    val loading by lazy { MutableLiveData<Boolean>() }
    val errorMessage by lazy { MutableLiveData<Any>() }

    val sortOrder by lazy { MutableLiveData<Any>() }
    val filterOptions by lazy { MutableLiveData<Any>() }

    val enabled by lazy { MutableLiveData<Boolean>() }

    /**
     * Updates the enabled state.
     */
    fun setEnabled(value: Boolean) {
        enabled.value = value
    }

    // Mirror the manager's live data into this view model's mediators.
    init {
        // These mediators only receive values while they have an active observer, so the manager's
        // data reaches them once the UI observes.
        selectedVisualizer.addSource(manager.selectedVisualizer) { selectedVisualizer.value = it }
        allVisualizers.addSource(manager.allVisualizerData) { allVisualizers.value = it }
        presetCreatorTemplates.addSource(manager.allPresetCreatorTemplates) { presetCreatorTemplates.value = it }
    }

    /**
     * Sets the preset as the selected visualizer and stores its path,
     * unless it is already selected and [force] is false.
     */
    fun selectVisualizer(visualizerPreset: VisualizerPreset, force: Boolean) {
        // A repeat selection of the current preset is skipped, so the preference write and the
        // "visualizer_change" event fire only on a real change; force bypasses the equality check.
        if (!force && visualizerPreset == selectedVisualizer.value) return

        // Writing to the manager's source rather than the mediator keeps one owner of the value;
        // the init mirror then updates selectedVisualizer.
        manager.selectedVisualizer.value = visualizerPreset
        pref.setSelectedPreset(visualizerPreset.basePath)

        FirebaseAnalytics.getInstance(App.appContext())
            .logEvent("visualizer_change", AnalyticsParams.defaultParams)
    }

    /** Mirrors a visualizer's layer list (MyVisualizer.allLayerLiveData) into layersState. */
    fun observeAllLayer(layers: LiveData<out List<Any>>) {
        layersState.addSource(layers) { layersState.value = it }
    }

    fun savePreset(id: String?, presetName: String, layers: List<Any>) {
        // Set synchronously on the caller's thread, while the background block clears it with
        // postValue, since setValue is not allowed off the main thread.
        loading.value = true

        viewModelScope.launchIO {
            // The editor folder is first trimmed to the files that these layers use, then saved as
            // a preset (over the preset at id, when given).
            try {
                manager.optimizeEditorDir(layers.filterIsInstance<Layer>())
                manager.saveVisualizer(id, presetName)
            } finally {
                // Cleared whether saving returns normally or throws.
                loading.postValue(false)
            }
        }
    }


    // The editor sheet's state, shared with the full player (VisualizerScreenRequests).
    /** Set true when the preset editor sheet opens (the player hides its controls). */
    val editorShown: MutableLiveData<Boolean>
        get() = VisualizerScreenRequests.editorShown

    /** Set true when the preset editor sheet closes (the player shows its controls again). */
    val editorClosed: MutableLiveData<Boolean>
        get() = VisualizerScreenRequests.editorClosed

    /** The selected preset, which the player's visualizer shows. */
    fun currentPreset(): LiveData<VisualizerPreset> = VisualizerScreenRequests.currentPreset()

    /** Asks the player to open the full editor for a new preset. */
    fun openAdvancedEditor() = VisualizerScreenRequests.openAdvancedEditor()

    /**
     * The selected visualizer preset (the editor sheet reads and reselects it): the manager's own
     * value, which is set even while nothing observes this view model's mirror.
     */
    val currentVisualizer: LiveData<VisualizerPreset>
        get() = manager.selectedVisualizer
}
