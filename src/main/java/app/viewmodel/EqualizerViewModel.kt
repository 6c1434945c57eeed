/*
 * Holds the preset list and custom preset as lazy values, each built by its ProviderFactory once
 * on first read.
 */
package app.viewmodel

import android.app.Application
import app.ui.base.BaseAdViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.ProviderFactory

class EqualizerViewModel(application: Application) : BaseAdViewModel(application) {
    val presetList = lazy(
        ProviderFactory(12)
    )
    val customPreset = lazy(
        ProviderFactory(13)
    )
}
