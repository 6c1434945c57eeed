package app.theme.dialogs

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset

/**
 * The activity hosting DeleteThemeDialog: told when the user confirms deleting the preset.
 */
interface DeleteThemeListener {
    fun deletePreset(preset: VisualizerPreset)
}
