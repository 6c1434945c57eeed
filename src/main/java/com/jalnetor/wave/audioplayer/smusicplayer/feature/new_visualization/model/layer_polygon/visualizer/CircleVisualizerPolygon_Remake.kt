/*
 * Builds a closed, spectrum-driven outline around a circle and fills it as a libGDX polygon
 * sprite. update picks num wrapped spectrum bins, pushes alternate points of a 2·num-point ring
 * outward by them, smooths the ring with a closed Catmull-Rom spline into pointsToDraw and
 * triangulates the result into polySprite. draw then renders that sprite with a shared
 * PolygonSpriteBatch, so update has to run first or nothing appears.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.visualizer

import android.util.Log
import com.badlogic.gdx.backends.android.AndroidGraphics
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.PolygonRegion
import com.badlogic.gdx.graphics.g2d.PolygonSprite
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.jalnetor.wave.audioplayer.smusicplayer.feature.visualization.model.BaseVisualizationModel
import com.badlogic.gdx.Gdx
import core.Checks
import com.badlogic.gdx.math.CatmullRomSpline
import com.badlogic.gdx.math.EarClippingTriangulator
import com.badlogic.gdx.math.Vector2
import kotlin.math.cos
import kotlin.math.sin

private typealias Vertexes = FloatArray

private typealias PointsToDraw = FloatArray
class CircleVisualizerPolygon_Remake(
    id: Int,
    p: Vector2,
    radiusPercent: Float,
    scaleX: Float,
    dx: Float,
    private val start: Int,
    private val num: Int,
    private val max: Int,
    private val scaleH: Float,
    private val pps: Int,
    rotate: Float,
    color: Color?,
    parentPosition: Vector2?
) : BaseVisualizationModel(parentPosition) {
    /**
     * Pixels: radiusPercent tenths of half the screen width, so 4 on a 1080-wide screen gives 0.4
     * × 540 = 216.
     */
    private val radius = radiusPercent / 10f * (Gdx.graphics as AndroidGraphics).width / 2f
    private val pixmap by lazy { createPixmap(color) }

    private val vertexes: Vertexes by lazy {
        createVertexes()
    }
    /**
     * Two ring points per spectrum bin.
     */
    private val vertexSize = num * 2
    private val stepAngleRadian = 2 * Math.PI / vertexSize
    /**
     * Holds pps points as x,y pairs; update overwrites it in place on each call.
     */
    private val pointsToDraw: PointsToDraw by lazy {
        createPointsToDraw()
    }

    private val region by lazy {
        TextureRegion(Texture(pixmap))
    }

    private val tritangualator by lazy { EarClippingTriangulator() }
    private val polygonBatch by lazy { PolygonSpriteBatch() }
    private val visualizerPosition by lazy { Vector2(p.x, p.y) }
    private var polySprite: PolygonSprite? = null
    private var printFirst = true
    private fun createVertexes(): Vertexes {
        return FloatArray(vertexSize) { index ->
            if (index % 2 == 0) visualizerPosition.x + (cos(stepAngleRadian * index) * radius).toFloat()
            else visualizerPosition.y + (sin(stepAngleRadian * (index - 1)) * radius).toFloat()
        }
    }

    private fun createPointsToDraw(): PointsToDraw {
        return FloatArray(pps * 2) { index ->
            if (index % 2 == 0) visualizerPosition.x + (cos(Math.PI / pps * index) * radius).toFloat()
            else visualizerPosition.x + (cos(Math.PI / pps * (index - 1)) * radius).toFloat()
        }
    }

    /**
     * A 1x1 opaque texel in the given colour; the colour's alpha is forced to 1.
     */
    private fun createPixmap(color: Color?): Pixmap {
        return Pixmap(1, 1, Pixmap.Format.RGBA8888).also {
            color?.a = 1f
            it.setColor(color)
            it.fill()
        }
    }

    /**
     * Frees this model's texture, pixmap and batch; the shared batch in Checks is left alone.
     */
    override fun release() {
        super.release()
        region.texture.dispose()
        pixmap.dispose()
        polygonBatch.dispose()
    }

    fun update(data: FloatArray) {
        // Reads num bins starting at start and wrapping at max: start 10, num 4, max 12 picks bins
        // 10, 11, 0, 1.
        val newData = FloatArray(num) { i ->
            val index = start + i
            data[index % max]
        }
        // Integer ratio of ring points to bins, which is 2 here because vertexSize is 2·num.
        val latitudeFactor = vertexSize / newData.size
        val doublePI = 2 * Math.PI
        val stepFactor = doublePI / vertexSize
        val spectrumPointForm = Array<Vector2>(vertexSize) { index ->
            val latitude = stepFactor * index
            Vector2((radius) * cos(latitude).toFloat(), radius * sin(latitude).toFloat())
                .also {
                    val scaleLength = (cos(latitude).toFloat() * scaleH) to (sin(latitude).toFloat() * scaleH)
                    // Only every latitudeFactor-th point (the even ones) is pushed out by its bin,
                    // with negative values counted as 0; odd points stay on the base radius,
                    // giving a spiked outline.
                    val scaleMul = maxOf((if (index % latitudeFactor == 0) newData[minOf(index / latitudeFactor, newData.size - 1)] else 0f), 0f)
                    // The push follows the point's own direction, scaleH per unit of bin value.
                    it.x += scaleLength.first * scaleMul
                    it.y += scaleLength.second * scaleMul
                }.apply {
                    // Scaled about the origin before the position is added, so scaleX resizes the
                    // ring without moving its centre.
                    scl(scaleX)
                }.apply {
                    add(visualizerPosition)
                }
        }
        val catmullRomSpline = CatmullRomSpline(spectrumPointForm, true)
        for (id in pointsToDraw.indices step 2) {
            val point = Vector2()
            // The parameter (id/2)/pps walks from 0 toward 1, giving pps evenly spaced samples
            // around the closed spline.
            catmullRomSpline.valueAt(point, id.toFloat() / 2f / (pointsToDraw.size / 2f))
            pointsToDraw[id] = point.x
            pointsToDraw[id + 1] = point.y
        }

        if (printFirst) {
            Log.e("pointToDraw", spectrumPointForm.contentToString())
        }

        // A new sprite is built on each update; ear clipping triangulates the sampled outline.
        polySprite = PolygonSprite(PolygonRegion(region, pointsToDraw, tritangualator.computeTriangles(pointsToDraw).toArray()))
        printFirst = false
    }

    fun draw(batch: SpriteBatch) {
        // The shared batch is begun and ended here; a PolygonSprite cannot go into the SpriteBatch.
        val shared = sharedPolygonBatch()
        shared.begin()
        polySprite?.draw(shared)
        shared.end()
    }

    // Shared batch, created on first use
    private fun sharedPolygonBatch(): PolygonSpriteBatch {
        // Checks.visualizerBatch is created once and then reused by every instance that draws
        // through this method.
        if (Checks.visualizerBatch == null) Checks.visualizerBatch = PolygonSpriteBatch()
        return Checks.visualizerBatch
    }

    companion object {
        const val TAG = "CircleVisualizerPolygon_Remake"
    }
}
