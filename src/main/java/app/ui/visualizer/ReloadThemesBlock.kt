package app.ui.visualizer

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/**
 * The reload started by JalveMexViewModel.reloadThemes: reads the installed visualizers again,
 * publishes them to the view model's theme list and clears its loading flag.
 */
class ReloadThemesBlock(private val viewModel: JalveMexViewModel) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.themeManager.loadAllVisualizer(true)
        (viewModel.themesLiveData.value as MutableLiveData<Any?>)
            .postValue(viewModel.themeManager.allVisualizerData.value)
        (viewModel.loadingLiveData.value as MutableLiveData<Boolean>).postValue(false)
    }
}
