package app.viewmodel

import android.app.Application
import app.ui.base.BaseAdViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.ProviderFactory

class EffectViewModel(application: Application) : BaseAdViewModel(application) {
    /**
     * Each value is built on its first read through its own ProviderFactory, numbered 8 to 11.
     */
    val themes = lazy(
        ProviderFactory(8)
    )
    val installedThemes = lazy(
        ProviderFactory(9)
    )
    val equalizerPresets = lazy(
        ProviderFactory(10)
    )
    val visualizerPresets = lazy(
        ProviderFactory(11)
    )
}
