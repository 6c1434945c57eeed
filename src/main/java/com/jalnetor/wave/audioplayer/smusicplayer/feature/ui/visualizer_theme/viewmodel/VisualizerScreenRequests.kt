package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.visualizer_theme.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.entrypoint.ThemeManagerEntryPoint
import com.jalnetor.wave.audioplayer.smusicplayer.App
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import dagger.hilt.android.EntryPointAccessors

/**
 * The state the full player's visualizer shares with the dialogs over it (the theme selector and
 * the preset editor sheet). There is one player screen, so one state (as app.player.PlayerSheetState).
 *
 * The player shows the preset in [currentPreset]: the preset the shared manager has selected. A
 * preset that arrives while the visualizer still loads the previous one is kept in [pendingPreset]
 * and shown again once the visualizer can take a new one (see [observeCreationRequest]).
 */
object VisualizerScreenRequests {

    /** The singleton preset manager (the same instance every view model gets). */
    private val manager: JalveMexManager by lazy {
        EntryPointAccessors.fromApplication(App.appContext(), ThemeManagerEntryPoint::class.java)
            .getJalveMexManager()
    }

    /** Set true when the preset editor sheet opens. */
    val editorShown = MutableLiveData<Boolean>()

    /** Set true when the preset editor sheet closes. */
    val editorClosed = MutableLiveData<Boolean>()

    /** True while the editor sheet is open: the player hides its control bars under it. */
    val hideControls: LiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(editorShown) { shown -> if (shown == true) value = true }
            addSource(editorClosed) { closed -> if (closed == true) value = false }
        }
    }

    /** Asks the player to open the theme selector. */
    val requestThemeSelector = RequestLiveData<Unit>()

    /**
     * Asks the player to edit the visualizer: the creator template's asset folder (empty: an empty
     * preset), and true to open the full editor for a new preset, false to open the editor sheet.
     */
    val requestEditVisualizer = RequestLiveData<Pair<String, Boolean>>()

    /** The preset the visualizer did not take because it was still loading; null when none. */
    @Volatile
    var pendingPreset: VisualizerPreset? = null

    private val currentPresetData: MediatorLiveData<VisualizerPreset> by lazy {
        MediatorLiveData<VisualizerPreset>().apply {
            addSource(manager.selectedVisualizer) { value = it }
        }
    }

    /** The selected preset, which the player's visualizer shows. */
    fun currentPreset(): LiveData<VisualizerPreset> = currentPresetData

    /**
     * Watches the visualizers' "can take a new preset" flags; observing it keeps them linked
     * (the player observes it for as long as it lives).
     */
    val mediatorData: MediatorLiveData<Boolean> by lazy { MediatorLiveData<Boolean>() }

    /**
     * Links a visualizer's "can take a new preset" flag: when it turns true and a preset is
     * pending, the pending preset is given out again through [currentPreset].
     */
    fun observeCreationRequest(canRequestNewVisualizer: LiveData<Boolean>) {
        mediatorData.addSource(canRequestNewVisualizer) { canRequest ->
            mediatorData.value = canRequest
            val pending = pendingPreset
            if (canRequest == true && pending != null) {
                pendingPreset = null
                currentPresetData.value = pending
            }
        }
    }

    /** Opens the full editor for a new, empty preset. */
    fun openAdvancedEditor() {
        requestEditVisualizer.setValue("" to true)
    }
}
