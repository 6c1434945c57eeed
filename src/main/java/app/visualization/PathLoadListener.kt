package app.visualization

import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.TextureRegion

/**
 * Runs when the picture queued by the editor canvas (its pendingPath) has loaded: the picture
 * becomes the canvas's album art, which the visualizer layers draw.
 */
class PathLoadListener(private val screen: VisualizerScreen) : () -> Unit {
    override fun invoke() {
        val path = screen.pendingPath
        val manager = screen.assetManager.external
        if (path.isEmpty() || !manager.isLoaded(path)) return
        screen.albumTexture = TextureRegion(manager.get(path, Texture::class.java))
    }
}
