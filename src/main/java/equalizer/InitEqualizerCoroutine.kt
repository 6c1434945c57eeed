package equalizer

import app.audio.EqualizerInfo
import app.equalizer.EqualizerPresetLoader
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.AudioEffectActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Off the main thread: reads the equalizer's facts (EqualizerInfo probes the device once) and the
 * preset list (saved presets and the built-in ones); then, on the main thread, shows the list in
 * the preset spinner and the active preset in the header.
 */
suspend fun AudioEffectActivity.initEqualizer() {
    EqualizerInfo.bandCount
    EqualizerPresetLoader.loadPresets(this)
    withContext(Dispatchers.Main) {
        onPresetsLoaded()
    }
}
