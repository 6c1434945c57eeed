package graphics

import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.glutils.FrameBuffer
import com.badlogic.gdx.math.Vector2

/**
 * An off-screen RGBA frame of width x height px that the editor draws its layers into between
 * begin and end; colorBufferTexture then holds the picture. size keeps the frame's size.
 */
class FrameRenderBuffer(width: Int, height: Int) {

    val size = Vector2(width.toFloat(), height.toFloat())

    private val frameBuffer = FrameBuffer(Pixmap.Format.RGBA8888, width, height, false)

    val colorBufferTexture: Texture
        get() = frameBuffer.colorBufferTexture

    fun begin() = frameBuffer.begin()

    fun end() = frameBuffer.end()

    fun dispose() = frameBuffer.dispose()
}
