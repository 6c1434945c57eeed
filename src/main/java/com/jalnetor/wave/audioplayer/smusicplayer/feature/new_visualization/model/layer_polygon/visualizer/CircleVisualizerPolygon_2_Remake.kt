/*
 * Draws an audio-reactive closed blob around a circle using libGDX polygon sprites. onFft turns
 * the current spectrum into mirrored radial points, smooths them with a closed Catmull-Rom spline
 * and triangulates the result into polySprite. With no frame image, onDraw paints that sprite
 * directly at position. With a frame, drawToFrameBufferIfNeeded first renders the sprite at the
 * screen centre into an offscreen buffer and multiplies the frame image into it; onDraw then draws
 * bufferReg centred on position. polyBatch, polySprite and bufferReg are shared across these
 * calls, so onFft has to run before anything is drawn.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.visualizer

import android.opengl.GLES20
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.PolygonRegion
import com.badlogic.gdx.graphics.g2d.PolygonSprite
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.math.Matrix4
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.resetBlendingFunc
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.CircleVisualizer
import com.badlogic.gdx.Gdx
import visualizer3.GdxApp
import com.badlogic.gdx.math.CatmullRomSpline
import com.badlogic.gdx.math.EarClippingTriangulator
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.graphics.glutils.FrameBuffer
import app.visualizer3.ModelSelector
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

class CircleVisualizerPolygon_2_Remake(gdxApp: GdxApp) : CircleVisualizer(gdxApp) {
    init {
        // Degrees; onFft converts this to radians and adds it to every point's angle, which sets
        // where the mirrored shape starts.
        startAngle = 80f
    }

    /**
     * A 1x1 opaque texel in the model colour fills every triangle; the sprite's own colour
     * supplies the alpha later.
     */
    private val pixmap by lazy {
        Pixmap(1, 1, Pixmap.Format.RGBA8888).also {
            val shapeColor = color
            shapeColor.a = 1f
            it.setColor(shapeColor)
            it.fill()
        }
    }
    private var frameBuffer: FrameBuffer? = null
    private var bufferReg: TextureRegion? = null
    private var polySprite: PolygonSprite? = null
    private val textureRegionShape by lazy { TextureRegion(Texture(pixmap)) }
    private val tritangualator by lazy { EarClippingTriangulator() }
    private val polyBatch by lazy { PolygonSpriteBatch() }
    private var printFirst = true
    private var scaleValues = floatArrayOf()
    /**
     * Sized to the whole viewport so the mask can be drawn around the screen centre.
     */
    private fun createFrameBuffer(): FrameBuffer {
        return FrameBuffer(Pixmap.Format.RGBA8888, gdxApp.width, gdxApp.height, false)
    }

    /**
     * Region spanning the frame's whole texture; null when there is no frame.
     */
    private fun createTextureRegion(): TextureRegion? {
        val frameTR = frame ?: return null
        val w = frameTR.texture.width
        val h = frameTR.texture.height
        return TextureRegion(frameTR.texture, w, h)
    }

    /**
     * Without a frame the polygon goes straight to the screen; with one, the masked buffer is
     * centred on position, and nothing is drawn until drawToFrameBufferIfNeeded has set bufferReg.
     */
    private fun draw() {
        frame ?: run {
            polySprite?.draw(polyBatch)
            return
        }
        val bufferReg = bufferReg ?: return
        polyBatch.draw(
            this@CircleVisualizerPolygon_2_Remake.bufferReg,
            position.x - bufferReg.regionWidth / 2f,
            position.y - bufferReg.regionHeight / 2f
        )
    }

    /**
     * Draws the polygon, then the frame image with blend factors ZERO and SRC_COLOR, so each
     * result pixel is the polygon pixel times the frame pixel: the frame shows only inside the
     * polygon and stays transparent elsewhere.
     */
    private fun drawMask() {
        frame ?: return

        val centerX = gdxApp.width / 2f
        val centerY = gdxApp.height / 2f

        polySprite?.draw(polyBatch)
        // Flushing writes the polygon with the reset blending before the blend function changes
        // for the frame.
        polyBatch.flush()
        val frameTexture = createTextureRegion()

        polyBatch.setBlendFunction(GLES20.GL_ZERO, GLES20.GL_SRC_COLOR)
        polyBatch.draw(
            frameTexture, /*x=*/centerX - frameTexture!!.regionWidth / 2f,  //bounding box x,y
            /*y=*/centerY - frameTexture.regionHeight / 2f,
            /*originX=*/center.x + frameTexture.regionWidth / 2f,  //origin from bounding box
            /*originY=*/center.y + frameTexture.regionHeight / 2f,
            frameTexture.regionWidth.toFloat(),
            frameTexture.regionHeight.toFloat(),
            1f,
            1f,
            rotation
        )
    }

    /**
     * The previous buffer is disposed before it is replaced, so resizing does not keep old GPU
     * buffers alive.
     */
    private fun setFrameBuffer(frameBuffer: FrameBuffer) {
        this.frameBuffer?.dispose()
        this.frameBuffer = frameBuffer
    }

    override fun dispose() {
        super.dispose()
        frameBuffer?.dispose()
        textureRegionShape.texture?.dispose()
        polyBatch.dispose()
        bufferReg?.texture?.dispose()
        pixmap.dispose()
    }

    override val modelSelector: ModelSelector get() {
        return VISUALIZER_SELECTOR
    }

    override fun onChangeProjector(matrix4: Matrix4) {
        polyBatch.projectionMatrix = matrix4
    }

    override fun drawToFrameBufferIfNeeded(delta: Float) {
        // Recreated whenever the width or the height changes.
        if (frameBuffer == null || frameBuffer?.width != gdxApp.width || frameBuffer?.height != gdxApp.height) {
            setFrameBuffer(createFrameBuffer())
        }
        // Clearing to fully transparent keeps areas outside the polygon see-through when the
        // buffer is drawn later.
        frameBuffer?.begin()
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f)
        Gdx.gl.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        polyBatch.begin()
        polyBatch.resetBlendingFunc()
        drawMask()
        polyBatch.end()
        frameBuffer?.end()
        // The buffer texture comes out upside down relative to batch coordinates, hence the
        // vertical flip.
        bufferReg = TextureRegion(frameBuffer?.colorBufferTexture)
        bufferReg!!.flip(false, true)
    }

    override fun onDraw(delta: Float) {
        polyBatch.begin()
        // The base blending applies to the on-screen pass, unlike the reset blending used inside
        // the buffer.
        polyBatch.setBlendFunction(srcBlendingFunc, dstBlendingFunc)
        draw()
        polyBatch.end()
    }

    override fun onFft(data: FloatArray) {
        super.onFft(data)
        // Horizontal padding: with radiusPercent 4 and width 1000 it is 0.4 × 500 = 200.
        val margin = (radiusPercent * 0.1f) * gdxApp.width * 0.5f

        val fftUsed = applySpectrum.size
        // With a frame, the shape is built around the screen centre because it is rendered into
        // the viewport-sized buffer and is moved to position only in draw.
        val center = if (frame != null) Vector2(gdxApp.width / 2f, gdxApp.height / 2f) else position

        // While paused, the previous band values are kept so the shape freezes, but they are
        // rebuilt if the band count changed; an index of -1 gives a flat band.
        if (!isPause || scaleValues.size != fftUsed) {
            scaleValues = FloatArray(fftUsed)
            var index = 0
            for (fftIndex in applySpectrum) {
                scaleValues[index++] = if (fftIndex > -1) data[fftIndex] else 0f
            }
        }

        val pointsToDraw = ArrayList<Vector2>()
        //hanh cac diem ngoai bien tren diem chinh giua
        val doublePI = 2 * Math.PI
        // step is π/fftUsed, so 2·fftUsed points cover one full turn, going clockwise from 2π.
        val step = Math.PI / fftUsed
        for (i in 0 until fftUsed * 2) {
            val radian = doublePI - step * i + (startAngle * 0.017453292f)
            val stepAngle = Math.abs(radian) + (rotation * 0.017453292f)
            // The angle wraps back once when startAngle and rotation push it past 2π; 0.017453292
            // converts degrees to radians.
            val t = if (stepAngle > doublePI) stepAngle - doublePI else stepAngle

            val x = cos(t).toFloat()
            val y = sin(t).toFloat()
            val point = Vector2(x, y)
            // Mirrors the bands: with fftUsed 4, i = 0..7 reads bands 0,1,2,3,3,2,1,0, so the
            // shape is symmetric about the start angle.
            val scale = scaleValues[maxOf(minOf(fftUsed * 2 - 1 - i, i), 0)]

            // Clamps the band to [0, (width − 2·margin)/spectrumScale], so the outward bump
            // (spectrumScale times this) never exceeds width − 2·margin.
            val fitAspectRatio =
                minOf(
                    maxOf(scale, 0f),
                    (gdxApp.width - 2 * margin) / spectrumScale
                )

            point.scl(radiusPixel)
            point.x += x * spectrumScale * fitAspectRatio
            point.y += y * spectrumScale * fitAspectRatio
            // Scaling happens before the centre is added, so it grows the shape about its own
            // middle rather than moving it.
            point.scl(scaleX + scaleByEffect)
            point.add(center)
            point.x += dx
            point.y += dy
            pointsToDraw.add(point)
        }

        val catmullRomSpline = CatmullRomSpline(pointsToDraw.toTypedArray(), true)
        // Two floats per sampled point and at least two points per input point: with fftUsed 4 and
        // pps 6 the array has 16 floats, that is 8 points.
        val splinePoints = FloatArray(max(pps * 2, fftUsed * 4))
        var w = 0
        while (w <= splinePoints.size - 1) {
            val position = Vector2()
            // The spline parameter runs from 0 to just below 1; with 8 points it takes 0, 1/8, …,
            // 7/8, because the closed spline returns to its start.
            catmullRomSpline.valueAt(position, w.toFloat() / 2f / (splinePoints.size.toFloat() / 2f))
            splinePoints[w] = position.x
            splinePoints[w + 1] = position.y
            w += 2
        }

        // Ear clipping turns the outline into triangles for the polygon region, which is textured
        // with the single-colour texel.
        val polySpriteReg = PolygonRegion(textureRegionShape, splinePoints, tritangualator.computeTriangles(splinePoints).toArray())
        val ps = PolygonSprite(
            polySpriteReg
        )
        val spriteColor = this.color
        spriteColor.a = this.alpha
        ps.setColor(spriteColor)
        this.polySprite = ps
        printFirst = false
    }

    /**
     * Fixed at 1; assignments are ignored.
     */
    override var spriteRatio: Float
        get() = 1f
        set(value) {}

    override fun isEditAnimationPack(): Boolean = true

    companion object {
        const val TAG = "CircleVisualizerPolygon_2_Remake"
        val VISUALIZER_SELECTOR = ModelSelector(0, "file:///android_asset/visualizer_thumb/thumb_circle_polygon_2.jpg", "CircleVisualizerPolygon_2_Remake", "PolygonLayerSingle")
    }
}
