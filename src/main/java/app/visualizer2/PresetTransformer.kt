package app.visualizer2

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset

/**
 * The preset that the picker pages show as selected; each page's PresetAdapter marks the item
 * equal to currentPreset.
 */
class PresetTransformer(var currentPreset: VisualizerPreset?)
