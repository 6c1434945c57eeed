/*
 * Draws an audio-reactive lightning bolt in two passes. onFft places control points along a
 * horizontal line, offsets the middle ones by the spectrum, and samples a Catmull-Rom spline
 * through them into points. drawToFrameBufferIfNeeded then renders each segment between
 * neighbouring samples as three stretched atlas regions into an offscreen buffer. onDraw copies
 * that buffer to the screen with the model's position, scale, rotation and alpha. Until onFft
 * runs, points holds only zero vectors.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.visualizer

import app.visualizer3.ModelSelector
import android.opengl.GLES20
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.TextureAtlas
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.math.CatmullRomSpline
import com.badlogic.gdx.math.MathUtils
import com.badlogic.gdx.math.Matrix4
import com.badlogic.gdx.math.Vector2
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.angleWith
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.centre
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.distanceTo
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.minus
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.LineVisualizer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import graphics.FrameRenderBuffer
import app.res.DrawableRes
import visualizer3.GdxApp
import kotlin.random.Random

/**
 * A line visualizer that draws a bolt from a texture atlas into a frame buffer.
 *
 */
class ThunderVisualizer(gdxApp: GdxApp) : LineVisualizer(gdxApp) {

    companion object {
        const val TAG = "ThunderVisualizer"
        val VISUALIZER_SELECTOR = ModelSelector(0, DrawableRes.ic_no_image, "ThunderVisualizer", "PolygonLayer")
    }

    private val atlas: TextureAtlas by lazy { TextureAtlas("visualizer_line/line_1.atlas") }

    /**
     * Region 1 is the core stroke; regions 2 and 0 are drawn above and below it at blurScale.
     */
    private val regionsBolt: Array<TextureAtlas.AtlasRegion> by lazy {
        Array(3) {
            atlas.findRegion("line_1_$it")
        }
    }

    private val points: Array<Vector2> by lazy { Array(pps * 2) { Vector2() } }

    /**
     * One random sign per band, chosen once when first read, so each band always bends the bolt to
     * the same side.
     */
    private val directions: Array<Float> by lazy {
        Array(applySpectrum.size) {
            arrayOf(-1f, 1f)[Random.nextInt(2)]
        }
    }

    private val originPointStart: Vector2 by lazy { Vector2() }
    private val originPointEnd: Vector2 by lazy { Vector2() }

    private val frameBuffer: FrameRenderBuffer by lazy { FrameRenderBuffer(gdxApp.width, gdxApp.height) }
    private val frameBufferMatrix: Matrix4 by lazy { Matrix4().apply { setToOrtho2D(0f, 0f, frameBuffer.size.x, frameBuffer.size.y) } }

    /**
     * blurScale scales the two outer regions and lineScale scales the core.
     */
    private var blurScale: Float = 3f
    private var lineScale: Float = 4f

    override fun onFft(data: FloatArray) {
        super.onFft(data)
        val centerX = frameBuffer.size.x / 2
        val centerY = frameBuffer.size.y / 2
        // The bolt's width is the larger of the scaled size and the minimum width fraction of the
        // buffer.
        val width = java.lang.Float.max(
            visualizerSize * frameBuffer.size.x + pixelSize + sizeChanger,
            minWidthPercent * frameBuffer.size.x
        )
        // Two flat control points sit at each end, because a non-continuous Catmull-Rom spline
        // only passes from the second point to the second-to-last one. With 8 bands there are 12
        // points; i = 2..9 read data[0..7]. With a width of 1200, perPointSize is 100, so the
        // curve runs from start+100 to start+1000.
        val countPoints = applySpectrum.size + 4
        val perPointSize = width / countPoints
        originPointStart.set(centerX - width / 2, centerY)
        originPointEnd.set(centerX + width / 2, centerY)
        val controlPoints = arrayOfNulls<Vector2>(countPoints)
        for (i in controlPoints.indices) {
            val x = originPointStart.x + perPointSize * i
            val y = originPointStart.y + if (i in 2..applySpectrum.size + 1) {
                spectrumScale * data[i - 2] * directions[i - 2]
            } else 0f
            controlPoints[i] = Vector2(x, y)
        }
        val spline = CatmullRomSpline(controlPoints, false)
        // t = i / lastIndex runs from 0 to 1 inclusive, so the first and last samples land on the
        // curve's ends.
        points.forEachIndexed { i, point ->
            spline.valueAt(point, i.toFloat() / points.lastIndex) // calculate position for point with index and store into point
        }
    }

    override fun isEditAnimationPack(): Boolean = false

    override val modelSelector: ModelSelector get() {
        return VISUALIZER_SELECTOR
    }

    /**
     * The height adds the core height times lineScale, both outer heights times blurScale and
     * three boundingMargins, then splits the total evenly around position.y.
     */
    override fun measuredSize(): Model.MeasureSize {
        val width =
            listOf(
                visualizerSize * frameBuffer.size.x + pixelSize + boundingMargin + sizeChanger,
                minWidthPercent * frameBuffer.size.x
            ).max()

        return Model.MeasureSize(
            position.x - width / 2,
            position.x + width / 2,
            position.y - ((regionsBolt[1].regionHeight * lineScale
                    + regionsBolt[0].regionHeight * blurScale
                    + regionsBolt[2].regionHeight * blurScale
                    + boundingMargin * 2
                    + boundingMargin) / 2f),
            position.y + ((regionsBolt[1].regionHeight * lineScale
                    + regionsBolt[0].regionHeight * blurScale
                    + regionsBolt[2].regionHeight * blurScale
                    + boundingMargin * 2
                    + boundingMargin) / 2f)
        )
    }

    override fun onDraw(delta: Float) {
        // At least two samples are needed to form a segment.
        if (points.size < 2) return
        drawBolt()
    }

    private fun drawBolt() {
        val polyBatch = gdxApp.drawingBatchManager.poly()
        val boltTexture = TextureRegion(frameBuffer.colorBufferTexture)

        polyBatch.setColor(color.r, color.g, color.b, alpha)
        // Draws the whole buffer centred on position. The origin is at the buffer centre, so scale
        // and rotation pivot there.
        polyBatch.draw(
            boltTexture,
            position.x - frameBuffer.size.x / 2,
            position.y - frameBuffer.size.y / 2,
            frameBuffer.size.x / 2,
            frameBuffer.size.y / 2,
            frameBuffer.size.x,
            frameBuffer.size.y,
            scaleX,
            scaleY,
            rotation
        )
    }

    override fun drawToFrameBufferIfNeeded(delta: Float) {
        val batch = gdxApp.drawingBatchManager.spriteBatch()
        frameBuffer.begin()
        // Clears to transparent so the previous frame's bolt does not remain under the new one.
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        batch.begin()
        val tempColor = Color(color)
        tempColor.a = alpha
        batch.color = tempColor
        for (i in 0 until points.lastIndex) {
            val length = points[i].distanceTo(points[i + 1])
            // Measures the angle between a horizontal vector from the end x to this point and the
            // segment vector.
            var rotation = (points[i] - Vector2(originPointEnd.x, points[i].y)).angleWith(points[i] - points[i + 1]) * MathUtils.radiansToDegrees
            // The sign comes from whether the segment descends, so the angle above is used only as
            // a size.
            rotation *= if (points[i].y > points[i + 1].y) -1 else 1
            val center = points[i].centre(points[i + 1])
            // The region's height is stretched to the segment length and centred on the midpoint.
            // The extra 90 degrees turns its long axis along the segment.
            batch.draw(
                regionsBolt[1],
                center.x - regionsBolt[1].regionWidth / 2f,
                center.y - length / 2f,
                regionsBolt[1].regionWidth / 2f,
                length / 2f,
                regionsBolt[1].regionWidth.toFloat(),
                length,
                lineScale,
                lineScale,
                rotation + 90
            )
            // This region is shifted up by half the scaled core width plus its own scaled height
            // before rotation.
            batch.draw(
                regionsBolt[2],
                center.x - regionsBolt[2].regionWidth / 2f,
                center.y + regionsBolt[1].regionWidth * lineScale / 2f + regionsBolt[2].regionHeight * blurScale,
                regionsBolt[2].regionWidth / 2f,
                length / 2f,
                regionsBolt[2].regionWidth.toFloat(),
                length,
                blurScale,
                blurScale,
                rotation + 90
            )
            // This region mirrors the one above, shifted down.
            batch.draw(
                regionsBolt[0],
                center.x - regionsBolt[0].regionWidth / 2f,
                center.y - regionsBolt[1].regionWidth * lineScale / 2f - regionsBolt[0].regionHeight * blurScale,
                regionsBolt[0].regionWidth / 2f,
                length / 2f,
                regionsBolt[0].regionWidth.toFloat(),
                length,
                blurScale,
                blurScale,
                rotation + 90
            )
        }
        batch.end()
        frameBuffer.end()
    }

    /**
     * Releases the atlas, the region textures and the offscreen buffer after the base cleanup.
     */
    override fun dispose() {
        super.dispose()
        atlas.dispose()
        regionsBolt.forEach { it.texture.dispose() }
        frameBuffer.dispose()
    }
}
