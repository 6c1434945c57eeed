/*
 * Plays a looping sequence of texture regions as one animated image and can describe itself as
 * JSON. Frame time builds up through getCurrentFrame and is reset to zero once the animation
 * finishes. The libGDX Animation is built lazily on first use from the current fps and regions.
 * The pack's size is taken from the first region, and dispose releases the textures behind all
 * regions and the mask.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.animation

import com.badlogic.gdx.graphics.g2d.Animation
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toGDXArray
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toJson
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.IExporter
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.JalveMexObj
import visualizer3.GdxApp
import org.json.JSONObject

class AnimationPack(
    private val app: GdxApp,
    val path: String,
    private val packOrigin: JalveMexObj.Pack?,
    vararg val textureRegions: TextureRegion,
    val maskRegion: TextureRegion? = null
) : IExporter {

    /**
     * Used as the per-frame duration, so 4 regions give 0.25 s per frame and a 1 s loop; it must
     * be set before the animation is first built.
     */
    var fps = 1f / textureRegions.size
    var isAlbumArt = false
    private var frameTime = 0f

    private val animation by lazy {
        Animation(
            fps, textureRegions.toGDXArray(), Animation.PlayMode.LOOP
        )
    }

    /**
     * Both sizes read 0 when there are no regions.
     */
    fun getHeight() = textureRegions.firstOrNull()?.regionHeight?.toFloat() ?: 0f
    fun getWidth() = textureRegions.firstOrNull()?.regionWidth?.toFloat() ?: 0f
    val size: Array<Float>
        get() = textureRegions.firstOrNull()?.run {
            arrayOf(regionWidth.toFloat(), regionHeight.toFloat())
        } ?: arrayOf(0f, 0f)

    /**
     * Returns null only while the accumulated time is still zero, for example a first call with a
     * delta of 0.
     */
    fun getCurrentFrame(timeDelta: Float): TextureRegion? {
        frameTime += timeDelta
        if (frameTime == 0f) {
            return null
        }
        // Passing the end of the last frame resets the clock, so the loop restarts by this reset
        // rather than by LOOP mode wrapping.
        return animation.getKeyFrame(frameTime).apply {
            // Restart the loop once the last frame has shown for its full duration
            if (animation.isAnimationFinished(frameTime)) {
                frameTime = 0f
            }
        }
    }

    /**
     * Changes the built animation's frame duration but leaves fps as it was.
     */
    fun updateFps(new: Float) {
        animation.frameDuration = new
    }

    /**
     * With no origin pack, only the last path segment is stored under "image", so
     * "packs/a/frame.png" gives "frame.png".
     */
    override fun toJsonObject(): JSONObject {
        return packOrigin?.let { JSONObject(it.toJson()) } ?: JSONObject().apply {
            path.split("/").lastOrNull()?.apply {
                put("image", this)
            }
        }
    }

    fun dispose() {
        textureRegions.forEach { it.texture.dispose() }
        maskRegion?.texture?.dispose()
    }

    // Holds static builders named by callers (app.ui.base.ProviderLambdaGdxMembers).
    companion object
}
