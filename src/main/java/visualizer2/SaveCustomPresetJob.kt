package visualizer2

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import kotlinx.coroutines.CoroutineScope

/**
 * The job VisualizerViewModel.saveCustomPreset launches: saves the layers holding [visualizers]
 * into the preset at [presetId] (a new preset folder when it is null or empty) named
 * [presetName], then selects it. The preset files keep no author, so [author] is not stored.
 */
@Suppress("FunctionName")
internal fun SaveCustomPresetJob(
    viewModel: VisualizerViewModel,
    visualizers: List<BaseVisualizer>,
    presetId: String?,
    presetName: String,
    author: String?
): suspend CoroutineScope.() -> Unit = {
    val gdxApp = visualizers.firstOrNull()?.gdxApp
    val layers: List<Layer> = gdxApp?.layers
        ?.filter { layer -> layer.models.any { model -> visualizers.contains(model) } }
        .orEmpty()
    viewModel.saveVisualizerAndSelect(layers, presetId.orEmpty(), presetName)
}
