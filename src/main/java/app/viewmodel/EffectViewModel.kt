package app.viewmodel

import android.app.Application
import app.ui.base.BaseAdViewModel
import androidx.lifecycle.MutableLiveData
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

    /** The sprite picture picked in the sprite manager (a file path). */
    val selectedImage = MutableLiveData<String?>()

    /** The picked sprite, as the prop editor reads it. */
    val effectsLiveData: Lazy<MutableLiveData<String?>> = lazy { selectedImage }

    /** The download address of a sprite picked from the online list. */
    val spriteCloudUrl = MutableLiveData<String>()
}
