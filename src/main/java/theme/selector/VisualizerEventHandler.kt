/*
 * Routes observed values into VisualizerFragment2's lazy helpers: mode 0 switches the renderer's
 * sensor on or off, and any other mode passes a song to album-art handling.
 */
package theme.selector

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.AlbumArtHandling
import app.model2.Song
import visualizer.render.VisualizerRenderer

// Observers of VisualizerFragment2, chosen by mode.
class VisualizerEventHandler(
    val owner: VisualizerFragment2,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit = when (mode) {
        // Reading visualizerManager creates the renderer if it does not exist yet.
        0 -> (owner.visualizerManager as VisualizerRenderer).let { it.sensorEnabled = value as Boolean }
        else -> (owner.albumArtHandling as AlbumArtHandling).handle(value as Song)
    }
}
