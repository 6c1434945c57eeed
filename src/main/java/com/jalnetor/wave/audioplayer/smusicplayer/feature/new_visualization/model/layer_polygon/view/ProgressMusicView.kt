/*
 * Renders a playback-progress thumb into an offscreen frame buffer, then draws that buffer's
 * texture as one sprite at the model's position, with its color, alpha, scale and rotation.
 * drawToFrameBufferIfNeeded reads the current position and duration from the player service held
 * by PlayerHolder and slides the first thumb region across the buffer's width in proportion to
 * progress. onCreateModel takes the thumb from the app's animation packs by index and reads
 * pixelSize from JSON. The buffer is created lazily, so progressSize and pixelSize must hold their
 * final values before the first draw or dispose call fixes its size.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.view

import com.badlogic.gdx.Gdx
import android.opengl.GLES20
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.math.Matrix4
import com.h6ah4i.android.media.opensl.OpenSLMediaPlayer
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getFloatOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getIntOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.animation.AnimationPack
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import com.badlogic.gdx.graphics.glutils.FrameBuffer
import visualizer3.GdxApp
import app.player.PlayerHolder
import org.json.JSONObject

class ProgressMusicView(
    gdxApp: GdxApp
) : Model(gdxApp) {

    var track: AnimationPack? = null
    var thumb: AnimationPack? = null

    /**
     * The widget of track view compare with the screen width
     */
    var progressSize: Float = 0f
    var pixelSize: Float = 0f

    /**
     * Width is the screen share plus pixelSize: a width of 1080, a progressSize of 0.8 and a
     * pixelSize of 20 give 884 pixels. Height is the full screen height.
     */
    private val frameBuffer: FrameBuffer by lazy {
        FrameBuffer(
            Pixmap.Format.RGBA8888,
            (gdxApp.width * progressSize + pixelSize).toInt(),
            Gdx.graphics.height,
            false
        )
    }
    /**
     * An orthographic projection over the buffer's own size lets drawing inside it use buffer
     * pixel coordinates.
     */
    private val frameBufferMatrix: Matrix4 by lazy {
        Matrix4().apply {
            setToOrtho2D(
                0f, 0f, frameBuffer.width.toFloat(), frameBuffer.height.toFloat()
            )
        }
    }

    override fun dispose() {
        super.dispose()
        frameBuffer.dispose()
    }

    override fun drawToFrameBufferIfNeeded(delta: Float) {
        val halfPixel = frameBuffer.height / 2f
        // The method returns early, leaving the buffer untouched, when there is no thumb or the
        // thumb has no regions.
        val firstThumb = thumb?.textureRegions?.firstOrNull() ?: return

        val spriteBatch: PolygonSpriteBatch = gdxApp.drawingBatchManager.poly()
        // Position divided by the player value, which falls back to 0 when the manager is disabled
        // or the call throws IllegalStateException; a zero divisor gives a progress of zero.
        val progress =
            ((PlayerHolder.service?.playerManager?.currentPosition() ?: 0).toFloat() / (PlayerHolder.service?.playerManager?.takeIf {
                it.isInitialized
            }?.let {
                try {
                    (it.player as OpenSLMediaPlayer).duration
                } catch (e: IllegalStateException) {
                    0
                }
            } ?: 0)).takeIf { it.isFinite() } ?: 0f
        val trackSize = frameBuffer.width.toFloat()
        val startX =
            frameBuffer.width / 2f - trackSize / 2f + firstThumb.regionWidth / 2f
        // The two factors of 100 cancel, leaving (trackSize − thumbWidth) × progress +
        // thumbWidth/2. With an 884-pixel buffer and a 40-pixel thumb, progress 0 centers the
        // thumb at 20, 0.5 at 442 and 1 at 864, so its left edge sits between 0 and 844 and the
        // thumb stays inside the buffer. Progress is not clamped.
        val currentX = (trackSize - firstThumb.regionWidth) / 100f * progress * 100f + startX

        // The batch is shared through the drawing batch manager, so its screen projection is
        // copied here and restored afterwards for other drawing.
        val oldProjectionMatrix = spriteBatch.getProjectionMatrix().cpy()
        spriteBatch.setProjectionMatrix(frameBufferMatrix)

        // The clear to transparent removes the thumb drawn in the previous frame. The batch is
        // ended before the buffer so that its queued draws are flushed into the buffer and not
        // onto the screen.
        frameBuffer.begin()
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        spriteBatch.begin()
        spriteBatch.setColor(Color.WHITE)

        spriteBatch.draw(
            firstThumb,
            currentX - firstThumb.regionWidth / 2f,
            halfPixel - firstThumb.regionHeight / 2f
        )

        spriteBatch.end()
        frameBuffer.end()
        spriteBatch.setProjectionMatrix(oldProjectionMatrix)
    }

    override fun onCreateModel(jsonObject: JSONObject) {
        super.onCreateModel(jsonObject)
        val animationPacks = gdxApp.animationPacks

        (jsonObject.getIntOrNull(ModelProps.KEY_THUMB))?.also { index ->
            if (index >= 0 && index < animationPacks.size) {
                // An index outside the pack list is ignored, and thumb keeps its earlier value.
                thumb = animationPacks[index]
            }
        }
        (jsonObject.getFloatOrNull(ModelProps.KEY_PIXEL_SIZE))?.also {
            // This has to be set before the frame buffer is first touched, because later changes
            // do not resize it.
            pixelSize = it.toFloat()
        }
    }

    override fun onDraw(delta: Float) {
        val polyBatch = gdxApp.drawingBatchManager.poly()
        // The region covers the whole color buffer. Its origin is at the region's center, so scale
        // (scaleX or scaleY plus scaleByEffect) and rotation act around position.
        val sprite = TextureRegion(frameBuffer.colorBufferTexture as Texture)
        polyBatch.setColor(
            color.r,
            color.g,
            color.b,
            alpha
        )
        polyBatch.draw(
            sprite,
            position.x - sprite.regionWidth / 2f,
            position.y - sprite.regionHeight / 2f,
            sprite.regionWidth / 2f,
            sprite.regionHeight / 2f,
            sprite.regionWidth.toFloat(),
            sprite.regionHeight.toFloat(),
            scaleX + scaleByEffect,
            scaleY + scaleByEffect,
            rotation
        )
    }

    override fun isEditAnimationPack(): Boolean {
        return false
    }

    object ModelProps {
        const val KEY_TRACK = "track"
        const val KEY_THUMB = "thumb"
        const val KEY_PROGRESS_SIZE = "progressSize"
        const val KEY_PIXEL_SIZE = "pixelSize"
    }

    companion object {
        const val TAG = "ProgressMusicView"
    }
}
