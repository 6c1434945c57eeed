package app.theme.dialogs

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset

/**
 * The host (activity, or else parent fragment) of an unlock dialog: told when the countdown and
 * the rewarded ad have run to the end, so the preset is unlocked.
 */
interface UnlockPresetListener {
    fun unlockPreset(visualizerPreset: VisualizerPreset)
}
