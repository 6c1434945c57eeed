/*
 * Draws a circular audio visualizer whose outline bulges outward with FFT magnitudes, with the
 * spectrum mirrored so it runs up and back down around the circle. onFft turns each spectrum into
 * three closed Catmull-Rom curves: the outer shape, an inner mask ring and an outer boundary. It
 * samples each curve at pps points and triangulates the outer and inner ones into polygon sprites.
 * drawToFrameBufferIfNeeded renders those sprites and radial lines offscreen, erasing the inside
 * with the mask, and onDraw composites the result plus an optional decor pack. The point arrays
 * must be sized by resetProperty before onFft runs, and both applyEditProps and onCreateModel do
 * this.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.visualizer

import app.visualizer3.EditProp
import app.visualizer3.ModelSelector
import com.badlogic.gdx.graphics.glutils.FrameBuffer
import com.badlogic.gdx.graphics.glutils.ShapeRenderer
import com.badlogic.gdx.math.CatmullRomSpline
import com.badlogic.gdx.math.EarClippingTriangulator
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.Gdx
import android.opengl.GLES20
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.PolygonRegion
import com.badlogic.gdx.graphics.g2d.PolygonSprite
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.math.Matrix4
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.distanceTo
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.resetBlendingFunc
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.CircleVisualizer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.ShapeRenderHelper
import visualizer3.GdxApp
import java.lang.reflect.InvocationTargetException
import kotlin.math.PI
import org.json.JSONException
import org.json.JSONObject

class CircleVisualizer_Polygon_3(
    gdxApp: GdxApp,
) : CircleVisualizer(gdxApp) {

    companion object {
        const val TAG = "CircleVisualizer_Polygon_3"

        /**
         * Describes this model with its thumbnail asset and tag; modelSelector returns this same
         * instance.
         */
        val VISUALIZER_SELECTOR = ModelSelector(
            0,
            "file:///android_asset/visualizer_thumb/thumb_circle_polygon_3.jpg",
            TAG,
            "PolygonLayerSingle",
        )

        /**
         * One pixel of the visualizer color; as the texture of the main polygon it fills the whole
         * shape with flat color. The pixel is written once, when the lazy property is first read.
         */
        private fun createMainPixmap(v: CircleVisualizer_Polygon_3): Pixmap =
            Pixmap(1, 1, Pixmap.Format.RGBA8888).apply {
                // The alpha is applied to the copy, not to the visualizer's own color
                setColor(Color(v.color).also { it.a = v.alpha })
                fill()
            }

        /**
         * Opaque white pixel for the mask polygon; under the zero blend used for the mask, only
         * the area it covers matters, not this color.
         */
        private fun createPixmapMask(): Pixmap =
            Pixmap(1, 1, Pixmap.Format.RGBA8888).apply {
                setColor(Color(1f, 1f, 1f, 1f))
                fill()
            }

        private fun createTextureMask(v: CircleVisualizer_Polygon_3): TextureRegion =
            TextureRegion(Texture(v.pixmapMask))

        private fun createMainTextureRegion(v: CircleVisualizer_Polygon_3): TextureRegion =
            TextureRegion(Texture(v.mainPixmap))

        private fun createPolyBatch(): PolygonSpriteBatch = PolygonSpriteBatch()
    }

    // ── Lazy properties ────────────────────────────────────────────────────
    private val mainPixmap by lazy { createMainPixmap(this) }
    /**
     * Textures are created from the pixmaps on first read, so that read needs a live GL context.
     */
    private val mainTextureReg by lazy { createMainTextureRegion(this) }
    private val pixmapMask by lazy { createPixmapMask() }
    private val textureMask by lazy { createTextureMask(this) }
    private val poly: PolygonSpriteBatch by lazy { createPolyBatch() }

    // ── State fields ───────────────────────────────────────────────────────
    private var mainPolySprite: PolygonSprite? = null
    private var maskPolySprite: PolygonSprite? = null
    /**
     * pointToDraw and boundingPointToDraw hold pps curve samples paired by index as the two ends
     * of each radial line; the three vertex arrays hold applySpectrum.size * 2 - 1 control points
     * each.
     */
    private var maskVertexes = arrayOf<Vector2>()
    private var boundingLineVertexes = arrayOf<Vector2>()
    private var pointToDraw = arrayOf<Vector2>()
    private var boundingPointToDraw = arrayOf<Vector2>()
    private var spectrumVertexes = arrayOf<Vector2>()

    /**
     * Fraction of radiusPixel used for the mask ring and the decor width; at 0.9 the erased hole
     * reaches 90% of the radius.
     */
    private var insideRadPc = 0.9f
    private var frameBufferReg: TextureRegion? = null
    private var frameBuffer: FrameBuffer? = null

    // ── Private methods ────────────────────────────────────────────────────

    private fun createFrameBuffer(): FrameBuffer =
        FrameBuffer(Pixmap.Format.RGBA8888, gdxApp.width, gdxApp.height, false)

    /**
     * Frees the pixmaps and their textures; the batch and framebuffer are freed separately in
     * dispose.
     */
    private fun disposeGraphics() {
        mainPixmap.dispose()
        mainTextureReg.texture?.dispose()
        pixmapMask.dispose()
        textureMask.texture?.dispose()
    }

    private fun drawDecorPack() {
        // Blend factors are saved here because resetBlendingFunc changes them and they are put
        // back at the end.
        val tempBlendFunction = with(poly) { arrayOf(blendSrcFunc, blendDstFunc) }
        pack?.let { pack ->
            poly.resetBlendingFunc()
            poly.color = Color(Color.WHITE).apply { a = alpha }
            val frame = pack.getCurrentFrame(Gdx.graphics.deltaTime)
            frame?.let { region ->
                val radiusPixel = radiusPixel
                // Width fills the hole and height keeps the frame's aspect ratio, e.g. radius 100
                // gives w1 = 180, and a 200x100 region gives h1 = 90; origin at the center makes
                // scale and rotation pivot there.
                val w1 = radiusPixel * 2 * insideRadPc
                val h1 = w1 / region.regionWidth * region.regionHeight
                poly.draw(
                    /* region = */ this.pack?.getCurrentFrame(Gdx.graphics.deltaTime),
                    /* x = */ position.x - w1 / 2 + dx,
                    /* y = */ position.y - h1 / 2 + dy,
                    /* originX = */ w1 / 2,
                    /* originY = */ h1 / 2,
                    /* width = */ w1,
                    /* height = */ h1,
                    /* scaleX = */ scaleX + scaleByEffect,
                    /* scaleY = */ scaleY + scaleByEffect,
                    /* rotation = */ rotation
                )
                // Flushed so the pack is drawn with the reset blending before the saved factors
                // return.
                poly.flush()
            }
        }
        poly.setBlendFunction(tempBlendFunction[0], tempBlendFunction[1])
        poly.color = Color(color).apply { a = alpha }
    }

    /**
     * Takes ownership of the given framebuffer, disposing the previous one first so its GL
     * resources are released.
     */
    private fun setFrameBuffer(frameBuffer: FrameBuffer?) {
        this.frameBuffer?.dispose()
        this.frameBuffer = frameBuffer
    }

    // ── Visualizer override ────────────────────────────────────────────────

    override fun applyEditProps(editorProps: EditProp) {
        super.applyEditProps(editorProps)
        // Run after super so the buffers match any new pps or applySpectrum.
        resetProperty()
    }

    private fun resetProperty() {
        // Buffers are rebuilt when pps or the applySpectrum size changes.
        if (pps == pointToDraw.size && spectrumVertexes.size == applySpectrum.size * 2 - 1) return
        pointToDraw = Array(pps) { Vector2() }
        boundingPointToDraw = Array(pps) { Vector2() }
        spectrumVertexes = Array(applySpectrum.size * 2 - 1) { Vector2() }
        maskVertexes = Array(spectrumVertexes.size) { Vector2() }
        boundingLineVertexes = Array(spectrumVertexes.size) { Vector2() }
    }

    override fun dispose() {
        super.dispose()
        disposeGraphics()
        poly.dispose()
        frameBuffer?.dispose()
    }

    override fun drawToFrameBufferIfNeeded(delta: Float) {
        // Blend factors are read from the shared batch and later restored onto this class's batch
        // after the mask pass.
        val tempBlendFunction = with(gdxApp.drawingBatchManager.poly()) {
            arrayOf(blendSrcFunc, blendDstFunc)
        }
        // The framebuffer is recreated whenever the surface width or height changes; the old one is
        // disposed before the new one is set.
        if (frameBuffer == null || frameBuffer!!.width != gdxApp.width || frameBuffer!!.height != gdxApp.height) {
            setFrameBuffer(createFrameBuffer())
        }
        frameBuffer?.begin()
        // Cleared to fully transparent so everything outside the shape stays see-through when
        // composited.
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)

        poly.begin()
        val tempColor = color
        mainPolySprite?.draw(poly)
        poly.flush()
        // Both factors are GL_ZERO, so every pixel the mask covers becomes 0,0,0,0, cutting the
        // inner disc out of the filled shape.
        poly.setBlendFunction(0, 0)
        maskPolySprite?.draw(poly)
        poly.setBlendFunction(tempBlendFunction[0], tempBlendFunction[1])
        poly.end()

        val shape = gdxApp.drawingBatchManager.shape()
        shape.begin(ShapeRenderer.ShapeType.Filled)
        shape.color = tempColor
        val stroke = 2f
        for (i in 0 until boundingPointToDraw.size) {
            val boundP = boundingPointToDraw[i] ?: continue
            val drawingP = pointToDraw[i] ?: continue
            // A line is drawn only when distanceTo, truncated to an int, exceeds the stroke, e.g.
            // 2.9 truncates to 2 and is skipped.
            if (boundP.distanceTo(drawingP).toInt() > stroke) {
                // The helper gets the full color and a copy with alpha 0.3 as its two colors.
                ShapeRenderHelper.drawLine(
                    shape,
                    pointToDraw[i]!!,
                    boundingPointToDraw[i]!!,
                    stroke,
                    shape.color,
                    Color(
                        shape.color
                    ).also { it.a = 0.3f }
                )
            }
        }
        shape.end()

        frameBuffer?.end()
        (frameBuffer?.colorBufferTexture as Texture?)?.let {
            // A new region over the color texture is built each pass, flipped vertically because
            // framebuffer textures are stored bottom-up.
            frameBufferReg = TextureRegion(it).apply { flip(false, true) }
        }
    }

    override val modelSelector: ModelSelector get() = VISUALIZER_SELECTOR

    override fun onChangeProjector(matrix4: Matrix4) {
        // Both the framebuffer pass and onDraw use this batch, so both follow this projection.
        poly.projectionMatrix = matrix4
    }

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
        JSONException::class
    )
    override fun onCreateModel(jsonObject: JSONObject) {
        super.onCreateModel(jsonObject)
        resetProperty()
    }

    override fun onDraw(delta: Float) {
        val originalColor = poly.color
        poly.begin()
        poly.color = Color(originalColor).apply { a = alpha }
        frameBufferReg?.let { reg ->
            frameBuffer?.let { fb ->
                poly.draw(
                    reg,
                    gdxApp.width / 2f - fb.width / 2f,
                    gdxApp.height / 2f - fb.height / 2f
                )
                poly.flush()
                // Drawn after the flush so the decor sits on top, inside the erased hole.
                drawDecorPack()
            }
        }
        poly.end()
    }

    override fun onFft(data: FloatArray) {
        super.onFft(data)
        // Flat x,y lists for the triangulator, two floats per sampled point.
        val vertexList = FloatArray(pps * 2)
        val maskVertexList = FloatArray(pps * 2)
        spectrumVertexes.forEachIndexed { index, v ->
            val fftIndex = if (index <= applySpectrum.lastIndex) {
                index
            } else {
                applySpectrum.lastIndex - index + applySpectrum.lastIndex
            }
            // A spectrum index outside data contributes 0, leaving that vertex on the base radius.
            val value = if (applySpectrum[fftIndex] in data.indices) {
                spectrumScale * data[applySpectrum[fftIndex]]
            } else {
                0f
            }
            // Control points are evenly spaced around the full turn, e.g. 63 points are 2π/63
            // radians apart starting at angle 0.
            val angle = (index * 1.0f / spectrumVertexes.size * (2 * PI)).toFloat()
            v?.apply {
                x = 0f
                // Each point starts straight up at the scaled radius, then is rotated by its angle
                // and the model rotation, then moved to the center plus dx, dy.
                y = (scaleX + scaleByEffect) * (radiusPixel + value)
                rotateRad(angle)
                rotateDeg(rotation)
                add(position)
                add(dx, dy)
            }

            maskVertexes[index]?.apply {
                x = 0f
                y = (scaleX + scaleByEffect) * (radiusPixel * insideRadPc)
                rotateRad(angle)
                rotateDeg(rotation)
                add(position)
                add(dx, dy)
            }

            boundingLineVertexes[index]?.apply {
                x = 0f
                // The boundary is pushed out by twice the value, so each radial line spans the
                // value's length beyond the outer curve, before scaling.
                y = (scaleX + scaleByEffect) * (value * 2 + radiusPixel)
                rotateRad(angle)
                rotateDeg(rotation)
                add(position)
                add(dx, dy)
            }
        }

        val maskCurve = CatmullRomSpline(
            /* points = */
            maskVertexes,
            /* continuous = */
            true
        )
        val curve = CatmullRomSpline(
            /* points = */
            spectrumVertexes,
            /* continuous = */
            true
        )

        val boundCurve = CatmullRomSpline(
            /* points = */
            boundingLineVertexes,
            /* continuous = */
            true
        )

        // t runs from 0 to 1; on a continuous spline t = 1 lands back on the starting point,
        // closing the outline.
        for (i in 0 until pps) {
            val oP = Vector2()
            curve.valueAt(oP, i * 1f / (pps - 1))
            vertexList[i * 2] = oP.x
            val x2 = oP.x
            vertexList[i * 2 + 1] = oP.y
            val y2 = oP.y
            pointToDraw[i]?.apply {
                x = x2
                y = y2
            }

            maskCurve.valueAt(oP, i * 1f / (pps - 1))
            maskVertexList[i * 2] = oP.x
            maskVertexList[i * 2 + 1] = oP.y

            boundCurve.valueAt(oP, i * 1f / (pps - 1))
            boundingPointToDraw[i]?.apply {
                x = oP.x
                y = oP.y
            }
        }

        // Ear clipping handles the concave outlines that spectrum bumps produce.
        val triangleP = EarClippingTriangulator()
        val triangles = triangleP.computeTriangles(vertexList).toArray()
        val polyRegion = PolygonRegion(mainTextureReg, vertexList, triangles)
        val triangles2 = triangleP.computeTriangles(maskVertexList).toArray()
        val polyRegion2 = PolygonRegion(textureMask, maskVertexList, triangles2)
        // New sprites replace the old on every FFT frame and are read by
        // drawToFrameBufferIfNeeded.
        mainPolySprite = PolygonSprite(polyRegion)
        maskPolySprite = PolygonSprite(polyRegion2)
    }

    /**
     * Fixed at 1; writes are ignored.
     */
    override var spriteRatio: Float
        get() = 1.0f
        set(value) {}
}
