/*
 * Supplies the lazy values of VisualizerFragment2 by mode. Mode 0 reads the editing flag. Mode 1
 * builds AlbumArtHandling from the fragment's context, coroutine scope and renderer. Any other
 * mode builds a preset pointing at the editor project under the app's files directory and obtains
 * the renderer with it.
 */
package theme.selector

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.AlbumArtHandling
import kotlinx.coroutines.CoroutineScope
import visualizer.render.VisualizerRenderer
import util.FileUtils

// Lazy initializers of VisualizerFragment2, chosen by mode.
class VisualizerProvider(
    val owner: VisualizerFragment2,
    val mode: Int,
) : () -> Any {
    override fun invoke(): Any = when (mode) {
        // A missing argument bundle or key gives false.
        0 -> owner.arguments?.getBoolean("is_editing") ?: false
        // context is nullable here and is passed through as is.
        1 -> AlbumArtHandling(
            owner.context,
            owner.coroutineScope as CoroutineScope,
            owner.visualizerManager as VisualizerRenderer
        )
        else -> {
            // The path sits under the app's private files directory.
            val editorProjectPath = FileUtils.concatPath(
                owner.context?.filesDir?.absolutePath,
                "/visualizer/editor_project/"
            )
            // The third argument is the theme.json inside that editor project directory.
            val visualizerPreset = VisualizerPreset(
                "Test",
                editorProjectPath,
                FileUtils.concatPath(editorProjectPath, "theme.json"),
                "",
                "",
                false
            )
            // The preset is only applied when the renderer is first created.
            VisualizerRenderer.getInstance(visualizerPreset)
        }
    }
}
