package visualizer2

/** The visualizer model class the preset save job receives. */
typealias BaseVisualizer = com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.BaseVisualizer
