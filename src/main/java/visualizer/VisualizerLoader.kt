package visualizer

import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.viewmodel.visualizer.EditVisualizerViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The block EditVisualizerViewModel.reload runs on the IO scope: reads every installed preset
 * again through the view model's manager, publishes them as the editor's list and, when [preset]
 * is given, as the preview; then clears the busy flag that reload set.
 */
@Suppress("FunctionName")
fun VisualizerLoader(
    viewModel: EditVisualizerViewModel,
    preset: VisualizerPreset?
): suspend CoroutineScope.() -> Unit = {
    try {
        viewModel.themeManager.loadAllVisualizer(isReload = true)
        // The manager posts the list to the main thread; reading it there comes after that post.
        val presets = withContext(Dispatchers.Main) {
            viewModel.themeManager.allVisualizerData.value.orEmpty()
        }
        viewModel.visualizerList.postValue(presets)
        if (preset != null) {
            viewModel.getPreviewLive().postValue(preset)
        }
    } finally {
        viewModel.visualizerBusy.postValue(false)
    }
}
