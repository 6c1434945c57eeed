package app.ui.visualizer

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/**
 * The reload started by JalveMexViewModel.reloadThemes: reads the installed visualizers again
 * (the manager publishes them in its allVisualizerData) and clears the view model's loading flag.
 */
class ReloadThemesBlock(private val viewModel: JalveMexViewModel) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.themeManager.loadAllVisualizer(true)
        (viewModel.loadingLiveData.value as MutableLiveData<Boolean>).postValue(false)
    }
}
