package app.sidesheet

import android.graphics.Bitmap
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toGdxTexture
import visualizer3.GdxApp

// Runs one of several small tasks; type selects which one and how target and argument are used.
// Type 14: the visualizer's album art from a bitmap; type 15: from a file path (target: GdxApp).
// Both run on the render thread (Gdx.app.postRunnable).
class TaskRunnable(
    val target: Any?,
    val type: Int,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (type) {
            14 -> {
                val result2 = TextureRegion((argument as Bitmap).toGdxTexture())
                (target as GdxApp).albumTexture = result2
            }
            15 -> {
                // The path in argument is resolved to a texture, then wrapped as the album region:
                // an absolute path is a file, anything else an asset.
                val path = argument as String
                val file = if (path.startsWith("/")) Gdx.files.absolute(path) else Gdx.files.internal(path)
                val result = TextureRegion(Texture(file))
                (target as GdxApp).albumTexture = result
            }
            else -> throw IllegalArgumentException("unknown task type $type")
        }
    }
}
