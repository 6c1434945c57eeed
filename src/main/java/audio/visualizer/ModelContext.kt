package audio.visualizer

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.animation.AnimationPack

/** The animation pack a visualizer model draws its frames from. */
typealias ModelContext = AnimationPack
