package app.ui.hilt

import android.content.Context
import android.content.Intent
import app.core2.AudioEffectHolder
import app.editor.ImageSimpleEditorAdapter
import app.list.ModelSelector
import app.player.newIntent
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.runIO
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.runMain
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.visualizer_theme.viewmodel.VisualizerManagerViewModel

/** The full editor's intent for [preset], from the simple editor sheet's "advanced" button. */
fun ObsaLorActivity.Companion.createEditIntent(context: Context, preset: VisualizerPreset?): Intent =
    newIntent(context, preset)

/** Where the sheet looks presets up: the view model's preset manager. */
val VisualizerManagerViewModel.visualizerRepository: JalveMexManager
    get() = manager

/** The installed preset stored at [basePath], or null when none is loaded there. */
fun JalveMexManager.getConfig(basePath: String): VisualizerPreset? =
    allVisualizerData.value?.firstOrNull { it.basePath == basePath }

/**
 * Makes [preset] the player's visualizer; with [force] it is loaded again even when it is the one
 * shown. A null preset does nothing. The shown preset is read from the manager itself (this view
 * model's own mirror only follows it while observed), so a preset already shown is not selected
 * again.
 */
suspend fun VisualizerManagerViewModel.applyPackAsync(preset: VisualizerPreset?, force: Boolean) {
    preset ?: return
    runMain {
        if (force || manager.selectedVisualizer.value != preset) selectVisualizer(preset, true)
    }
}

/**
 * Puts [preset] back to the preset it was made from (its original folder copied over its own) and
 * shows it again; a preset without another original is only reloaded from its files.
 */
suspend fun VisualizerManagerViewModel.applyPresetAsync(preset: VisualizerPreset) {
    val origin = preset.orgPath
    if (!origin.isNullOrEmpty() && origin != preset.basePath) {
        runIO { manager.overridePreset(origin, preset.basePath) }
    }
    applyPackAsync(preset, true)
}

/** The recycler view a list holder of the sheet was built on (the holder keeps it as its target). */
val AudioEffectHolder.recyclerView: MyCustomRecyclerView
    get() = target as MyCustomRecyclerView

/** The picture list of the sheet; the export reads its selected model, or its first one. */
fun ModelSelector.scene(): ImageSimpleEditorAdapter = adapter
