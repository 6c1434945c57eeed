package app.evmerex

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.di.VisualizerEntryPoint
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.jalvemex.theme.VisualizeViewModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A row item of the store's lists; its class depends on the list (installed themes:
 * VisualizerPreset, online themes: JalveMex, categories: CategoryItem).
 */
typealias EvmeRexItem = Any

/** Makes the installed-themes view model from the app's preferences and preset manager. */
internal class InstalledThemesFactory(private val fragment: ThemeInstalledFragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val activity = fragment.requireActivity()
        val entryPoint = EntryPointAccessors.fromApplication(activity, VisualizerEntryPoint::class.java)
        return VisualizeViewModel(
            activity.application,
            entryPoint.getPreferences(),
            entryPoint.getJalveMexManager()
        ) as T
    }
}

/** The installed-themes view model, shared by the store activity's screens. */
internal val ThemeInstalledFragment.viewModel: VisualizeViewModel
    get() = ViewModelProvider(requireActivity(), InstalledThemesFactory(this))[VisualizeViewModel::class.java]

/** The installed presets, as the preset manager last loaded them. */
internal val VisualizeViewModel.themeState: LiveData<List<VisualizerPreset>>
    get() = presetList

/** Loads the installed presets again (on the IO dispatcher); themeState then shows them. */
internal fun VisualizeViewModel.loadInstalledThemes() {
    viewModelScope.launch(Dispatchers.IO) {
        getJalveMexManager().loadAllVisualizer()
    }
}
