package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui

import androidx.lifecycle.LiveData
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MediatorLiveData
import app.ui.base.BindingBottomSheetFragment
import app.viewmodel.songs.SongViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.visualizer_theme.viewmodel.VisualizerScreenRequests
import com.jalnetor.wave.audioplayer.smusicplayer.feature.visualization.VisualizerFragment

// The visualizer state the full player (DetailMusicViewHandle) reads on the activity's song view
// model; all of it is the one shared VisualizerScreenRequests (as bottomSheetState is PlayerSheetState).

/** True while the preset editor sheet is open: the player hides its control bars. */
val SongViewModel.hideControls: LiveData<Boolean>
    get() = VisualizerScreenRequests.hideControls

/** A request to open the theme selector. */
val SongViewModel.requestThemeSelector: LiveData<Unit>
    get() = VisualizerScreenRequests.requestThemeSelector

/** A request to edit the visualizer: preset name, and true for a new preset in the full editor. */
val SongViewModel.requestEditVisualizer: LiveData<Pair<String, Boolean>>
    get() = VisualizerScreenRequests.requestEditVisualizer

/** Links the visualizer's "can take a new preset" flags; observed to keep the links active. */
val SongViewModel.mediatorData: MediatorLiveData<Boolean>
    get() = VisualizerScreenRequests.mediatorData

/** The selected preset, which the player's visualizer shows. */
fun SongViewModel.currentPreset(): LiveData<VisualizerPreset> = VisualizerScreenRequests.currentPreset()

/** A pending preset is given out again once [canRequestNewVisualizer] turns true. */
fun SongViewModel.observeVisualizerCreationRequest(canRequestNewVisualizer: LiveData<Boolean>) =
    VisualizerScreenRequests.observeCreationRequest(canRequestNewVisualizer)

/**
 * Starts loading [preset] into the visualizer; while the visualizer still loads the previous
 * preset the new one is kept and applied once it can be (VisualizerScreenRequests.pendingPreset).
 */
fun VisualizerFragment.applyPreset(preset: VisualizerPreset?) {
    if (preset == null) return
    VisualizerScreenRequests.pendingPreset =
        if (myVisualizer.loadVisualizer(preset)) null else preset
}

/** Shows the theme selector / editor sheet in [manager], once (tagged with its class name). */
fun BindingBottomSheetFragment<*>.show(manager: FragmentManager) = showIfNotAdded(manager)

/**
 * The full editor's intent: [preset] to edit (null starts a new one) and [name], the creator
 * template's folder in the assets that a new preset starts from (empty: an empty preset).
 */
fun ObsaLorActivity.Companion.createIntent(context: Context, preset: VisualizerPreset?, name: String): Intent =
    Intent(context, ObsaLorActivity::class.java).putExtra("preset_editor", preset).apply {
        if (name.isNotEmpty()) putExtra("template_path", name)
    }
