/*
 * Draws a circular, audio-reactive shape. Each FFT update places applySpectrum.size * 2 - 1
 * control points around a circle (25 for the default 13 entries), pushes them outward by smoothed
 * band levels, and runs three closed Catmull-Rom splines through them. The main spline becomes a
 * filled polygon tinted by a one-pixel color texture. The inner spline and the glow spline are
 * sampled into b1 and b2, which drawToFrameBufferIfNeeded turns into gradient lines in an
 * off-screen buffer. onDraw draws the polygon, then lays that buffer over the view.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.visualizer

import audio.visualizer.VisualizerManager

import app.visualizer3.EditProp
import app.visualizer3.ModelSelector

import com.badlogic.gdx.graphics.glutils.FrameBuffer
import com.badlogic.gdx.graphics.glutils.ShapeRenderer
import com.badlogic.gdx.math.CatmullRomSpline
import com.badlogic.gdx.math.EarClippingTriangulator
import com.badlogic.gdx.math.Vector2
import android.opengl.GLES20

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.PolygonRegion
import com.badlogic.gdx.graphics.g2d.PolygonSprite
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.math.Matrix4
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.centre
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.distanceTo
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getFloatOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.CircleVisualizer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.ShapeRenderHelper

import visualizer3.GdxApp

import kotlin.math.max

import org.json.JSONObject

class CircleVisualizer_Polygon_4(
    gdxApp: GdxApp
) : CircleVisualizer(gdxApp) {
    companion object {
        const val TAG = "CircleVisualizer_Polygon_4"

        val VISUALIZER_SELECTOR = ModelSelector(
            0,
            "file:///android_asset/visualizer_thumb/thumb_circle_polygon_4.jpg",
            TAG,
            "PolygonLayerSingle"
        )
    }

    object ModelProps {
        const val KEY_GLOW_SCALE = "glowScale"
    }

    /**
     * Multiplier on the spectrum radius for the glow spline that feeds b2; it is saved under
     * glowScale in JSON and stays 1.5 when that key is absent.
     */
    var glowScale = 1.5f

    /**
     * Created lazily on first use as a 1x1 pixel in the current color and alpha; it is the only
     * source of colorTexture.
     */
    private val pixmap by lazy { createPixmap(this) }
    private var colorTexture: TextureRegion? = null
    /**
     * One entry per control point of the first half: values 0..6 pick a band of
     * VisualizerManager.bands, and any other value (here -1) leaves that point at the base radius.
     */
    override var applySpectrum: Array<Int> = arrayOf(
        -1, -1, 1, 0, 0, 1, 2, 3, 4, 5, 6, -1, -1
    )

    /**
     * Number of samples taken from each spline per FFT update; the sample count used is the larger
     * of this and the control point count.
     */
    override var ppsInput = 150

    /**
     * Fixed at the applySpectrum size read on first access; later changes to applySpectrum do not
     * resize the arrays built from it.
     */
    private val totalPoint by lazy { countTotalPoint(this) }
    /**
     * Smoothed level per control point, kept across FFT updates so each frame eases toward the new
     * band value.
     */
    private val pointsScaling by lazy { createPointsScaling(this) }
    /**
     * Samples of the inner spline, at the radius less 10 pixels; b2 holds the glow spline at the
     * same t values. Both are rebuilt in onFft and read by drawGradientLine.
     */
    private var b1: Array<Vector2?>? = null
    private var b2: Array<Vector2?>? = null

    private val poly by lazy { createPoly() }
    private val spriteBatch by lazy { createSpriteBatch() }

    private val shapeRenderer by lazy { createShapeRenderer() }
    private var polygonSprite: PolygonSprite? = null
    private var frameBuffer: FrameBuffer? = null
    private var bufferReg: TextureRegion? = null

    override fun applyEditProps(editorProps: EditProp) {
        super.applyEditProps(editorProps)
        // A color or alpha edit repaints the single pixel and swaps in a new texture;
        // createColorTexture disposes the old one first.
        when (editorProps.key) {
            "alpha",
            "color" -> {
                pixmap.setColor(Color(color).apply { a = alpha })
                pixmap.fill()
                createColorTexture()
            }
        }
    }

    override val modelSelector: ModelSelector
        get() = VISUALIZER_SELECTOR

    /**
     * The shape renderer keeps its own blending; only the two batches follow the base blend
     * function.
     */
    override fun setBlendFunc(srcFunc: Int, dstFunc: Int) {
        super.setBlendFunc(srcFunc, dstFunc)
        poly.setBlendFunction(srcFunc, dstFunc)
        spriteBatch.setBlendFunction(srcFunc, dstFunc)
    }

    override fun toJsonObject(): JSONObject {
        return super.toJsonObject().apply {
            put(ModelProps.KEY_GLOW_SCALE, glowScale)
        }
    }

    override fun onCreateModel(jsonObject: JSONObject) {
        super.onCreateModel(jsonObject)
        jsonObject.getFloatOrNull(ModelProps.KEY_GLOW_SCALE)?.let { glowScale = it }
    }

    /**
     * All three renderers share one projection, so the polygon, the buffer quad and the off-screen
     * lines use the same coordinates.
     */
    override fun onChangeProjector(matrix4: Matrix4) {
        shapeRenderer.projectionMatrix = matrix4
        poly.projectionMatrix = matrix4
        spriteBatch.projectionMatrix = matrix4
    }

    override fun onDraw(delta: Float) {
        super.onDraw(delta)
        // The polygon is drawn first, so the gradient-line buffer is composited over it.
        drawPolygonSpectrum()
        drawLineFrameBuffer()
    }

    override fun onFft(data: FloatArray) {
        super.onFft(data)
        // These local lazies are rebuilt on every call, so the control points start fresh each
        // update; only pointsScaling carries state between calls.
        val measures8 by lazy { createMeasures8(this) }
        val measures10 by lazy { createMeasures10(this) }
        val measures12 by lazy { createMeasures12(this) }
        // With the defaults this is max(150, 25) = 150 samples per spline.
        val ppsMax = max(ppsInput, measures8.size)
        b1 = kotlin.arrayOfNulls(ppsMax)
        b2 = kotlin.arrayOfNulls(ppsMax)


        // Indexes past the last applySpectrum entry fold back: with 13 entries, index 13 reads
        // entry 12 and index 24 reads entry 1.
        measures8.forEachIndexed { index, point ->
            // the second half of the points mirrors the spectrum of the first half
            val baseN = applySpectrum[if (index > totalPoint - 1) totalPoint * 2 - index - 1 else index]
            val valueSpectrum =
                if (baseN in 0..6) {
                    // Eases by a factor of 0.4 toward band y * 0.6 / 64. Starting from 0 with y =
                    // 64, the target is 0.6, so the level becomes 0.24 and then 0.384 on the next
                    // update.
                    pointsScaling[index] +=
                        (VisualizerManager.bands[baseN].y * 0.6f / 64f - pointsScaling[index]) * 0.4f
                    pointsScaling[index] * spectrumScale
                } else {
                    0f
                }

            // Spreads the points evenly over one turn: with 25 points, index 5 sits at 2π * 5 / 25
            // = 0.4π.
            val angle =
                (index * 1f / measures8.size * 2.0 * Math.PI).toFloat()
            val channel1Radius =
                radiusPixel + radiusPixel * valueSpectrum


            // Each point starts straight up at its radius, is turned by its slot angle and then by
            // the rotation setting, and is then moved to position plus the dx, dy offset.
            point.apply {
                x = 0f
                y = (scaleX + scaleByEffect) * channel1Radius
                rotateRad(angle)
                rotateDeg(rotation)
                add(position)
                add(dx, dy)
            }

            measures10[index].apply {
                x = 0f
                // The glow ring scales the whole spectrum radius by glowScale, so at 1.5 a radius
                // of 100 becomes 150 before the scaleX factor.
                y = (scaleX + scaleByEffect) * ((radiusPixel + radiusPixel * valueSpectrum) * glowScale)
                rotateRad(angle)
                rotateDeg(rotation)
                add(position)
                add(dx, dy)
            }
            measures12[index].apply {
                x = 0f
                // The inner ring keeps the spectrum offset but sits 10 pixels inside the main ring
                // before scaling.
                y = (scaleX + scaleByEffect) * (radiusPixel - 10f + radiusPixel * valueSpectrum)
                rotateRad(angle)
                rotateDeg(rotation)
                add(position)
                add(dx, dy)
            }

        }
        // Passing true closes each spline, joining the last control point back to the first.
        // spline8 follows the inner ring and feeds b1; spline10 follows the glow ring and feeds
        // b2.
        val spline = CatmullRomSpline(measures8, true)
        val spline8 = CatmullRomSpline(measures12, true)
        val spline10 = CatmullRomSpline(measures10, true)

        val totalEdges = ppsMax
        val coord = FloatArray(2 * totalEdges)
        for (i in 0 until totalEdges) {
            // New vectors are needed for each sample because b1 and b2 store these references
            // rather than copies.
            val tempV = Vector2()
            val tempVB = Vector2()
            val tempV2 = Vector2()

            // t runs from 0 to 1 inclusive over totalEdges samples; with 150 samples the step is
            // 1/149.
            val t: Float = i * 1.0f / (totalEdges - 1)
            spline.valueAt(tempV, t)
            spline8.valueAt(tempVB, t)
            spline10.valueAt(tempV2, t)
            coord[2 * i] = tempV.x
            coord[2 * i + 1] = tempV.y

            b1?.set(i, tempVB)
            b2?.set(i, tempV2)

        }

        // The main outline is split into triangles so that PolygonRegion can fill the concave
        // shape.
        val earClipTriangulator = EarClippingTriangulator()
        val triangles = earClipTriangulator.computeTriangles(coord).toArray()


        // Every vertex maps into the same single-pixel texture, so the fill is a flat color that
        // the batch tint can modulate.
        val region = colorTexture ?: createColorTexture()

        val polygonRegion = PolygonRegion(
            region,
            coord,
            triangles
        )



        // The sprite is replaced on each update and drawn by drawPolygonSpectrum until the next
        // one.
        polygonSprite = PolygonSprite(polygonRegion)
    }

    override fun dispose() {
        super.dispose()
        poly.dispose()
        spriteBatch.dispose()
        colorTexture?.texture?.dispose()
        pixmap.dispose()
        shapeRenderer.dispose()
        frameBuffer?.dispose()
        bufferReg?.texture?.dispose()
    }

    /**
     * Disposes the previous texture before wrapping the pixmap, so this method leaves at most one
     * color texture live.
     */
    private fun createColorTexture(): TextureRegion {
        colorTexture?.texture?.dispose()
        return TextureRegion(Texture(pixmap)).also { colorTexture = it }
    }

    private fun drawPolygonSpectrum() {
        poly.begin()
        poly.color = Color(color).apply { a = alpha }
        polygonSprite?.draw(poly)
        poly.end()
    }

    override fun drawToFrameBufferIfNeeded(delta: Float) {
        // Keeps the buffer matched to the view size before drawing into it.
        createFrameBufferIfNeeded()
        frameBuffer?.apply {
            begin()
            // Clearing to fully transparent lets only the gradient lines show when the buffer is
            // drawn over the polygon.
            GLES20.glClearColor(0f, 0f, 0f, 0f)
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
            drawGradientLine()
            end()
        }
        // Frame buffer textures come out upside down relative to sprite coordinates, so the region
        // is flipped vertically.
        bufferReg = TextureRegion(frameBuffer?.colorBufferTexture).apply {
            flip(false, true)
        }
    }

    private fun drawGradientLine() {
        // Nothing is drawn before the first FFT update fills b1 and b2.
        if (b1 == null || b2 == null) return
        shapeRenderer.setAutoShapeType(true)
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled)
        for (index in b1!!.run { 0 until size }) {
            val v1 = b1!![index] ?: continue
            val v11 = b2!![index] ?: continue
            // The last sample pairs with sample 0, closing the ring of segments.
            val nextKey =
                (index + 1).takeIf { it >= 0 && it < b1!!.size }
                    ?: 0
            val v2 = b1!![nextKey] ?: continue
            val v21 = b2!![nextKey] ?: continue
            v1.centre(v2)
            // Each segment is passed the midpoint of its glow pair, the longer of the two segment
            // lengths, and a color fading from alpha 0.6 to 0.
            ShapeRenderHelper.drawLine(
                shapeRenderer,
                position,
                v11.centre(v21),
                max(v1.distanceTo(v2), v11.distanceTo(v21)),
                Color(color).also { it.a = 0.6f },
                Color(color).also { it.a = 0f }
            )
        }
        shapeRenderer.end()
    }

    private fun drawLineFrameBuffer() {
        if (bufferReg == null) return
        spriteBatch.begin()
        // Because the buffer matches the view size, the quad starts at 0, 0 and covers the whole
        // view; the centered origin, unit scale and zero rotation leave it untransformed.
        val outputWidth = frameBuffer?.width?.toFloat() ?: 0f
        val outputHeight = frameBuffer?.height?.toFloat() ?: 0f
        spriteBatch.draw(
            bufferReg,
            gdxApp.width / 2f - outputWidth / 2f,
            gdxApp.height / 2f - outputHeight / 2f,
            outputWidth / 2f,
            outputHeight / 2f,
            outputWidth,
            outputHeight,
            1f,
            1f,
            0f
        )
        spriteBatch.end()
    }

    private fun createFrameBufferIfNeeded() {
        // The buffer is rebuilt whenever the width or the height changes.
        if (frameBuffer == null || frameBuffer?.width != gdxApp.width || frameBuffer?.height != gdxApp.height) {
            frameBuffer?.dispose()
            frameBuffer = FrameBuffer(Pixmap.Format.RGBA8888, gdxApp.width, gdxApp.height, false)
        }
    }

    private fun createPixmap(visualizerV2FirstDnaHelix: CircleVisualizer_Polygon_4) =
        Pixmap(1, 1, Pixmap.Format.RGBA8888).apply {
            setColor(Color(visualizerV2FirstDnaHelix.color).also { it.a = visualizerV2FirstDnaHelix.alpha })
            fill()
        }

    private fun countTotalPoint(visualizerV2FirstDnaHelix: CircleVisualizer_Polygon_4) =
        visualizerV2FirstDnaHelix.applySpectrum.size

    private fun createPointsScaling(visualizerV2FirstDnaHelix: CircleVisualizer_Polygon_4) =
        Array(visualizerV2FirstDnaHelix.totalPoint * 2 - 1) { 0f }

    /**
     * The three control point arrays share the length of pointsScaling, so one index addresses all
     * four.
     */
    private fun createMeasures8(visualizerV2FirstDnaHelix: CircleVisualizer_Polygon_4) =
        Array(visualizerV2FirstDnaHelix.totalPoint * 2 - 1) { Vector2() }

    private fun createMeasures10(visualizerV2FirstDnaHelix: CircleVisualizer_Polygon_4) =
        Array(visualizerV2FirstDnaHelix.totalPoint * 2 - 1) { Vector2() }

    private fun createMeasures12(visualizerV2FirstDnaHelix: CircleVisualizer_Polygon_4) =
        Array(visualizerV2FirstDnaHelix.totalPoint * 2 - 1) { Vector2() }

    private fun createPoly() = PolygonSpriteBatch()

    private fun createSpriteBatch() = SpriteBatch()

    private fun createShapeRenderer() = ShapeRenderer()
}
