/*
 * Builds a textured polygon sprite whose outline is a closed Catmull-Rom curve through five points
 * spaced evenly on a circle around the model's x and y, and draws it with a polygon batch shared
 * through Checks. update rebuilds the sprite from scratch on every call: it scales a region of
 * current_frame's texture, samples the curve into 100 vertices, triangulates them and wraps the
 * result in a PolygonRegion. draw has no effect until update has run at least once, because the
 * sprite starts out null. release hands off to the base class and then disposes the lazily created
 * pixmap.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.view

import com.badlogic.gdx.math.CatmullRomSpline
import com.badlogic.gdx.math.EarClippingTriangulator
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.Gdx
import runtime.Checks
import audio.visualizer.ModelContext
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.g2d.PolygonRegion
import com.badlogic.gdx.graphics.g2d.PolygonSprite
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.jalnetor.wave.audioplayer.smusicplayer.feature.visualization.model.BaseVisualizationModel
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

class CircleImageView(
    context: ModelContext,
    private val radiusPercent: Float,
    offsetX: Float,
    offsetY: Float,
    position: Vector2,
    origin: Vector2?
) : BaseVisualizationModel(
    origin
) {

    private var polygonSprite: PolygonSprite? = null

    private val vertexSize = 5
    private val catmullPointSize = 100
    /**
     * The radius grows with screen width: a radiusPercent of 5 on a 1080-pixel-wide screen gives 5
     * / 10 × 540 = 270 pixels.
     */
    private val radius =
        radiusPercent / 10f * (Gdx.graphics.width / 2f)

    private val pixmap: Pixmap by lazy {
        val pixmap = Pixmap(
            1, 1, Pixmap.Format.RGBA8888
        )
        pixmap.setColor(Color.s)
        pixmap.m()
        pixmap
    }
    private var firstPrint = true

    init {
        position.c
    }

    private fun createSprite(): PolygonSprite {
        // Taking the larger of the two ratios lets the scaled texture cover the circle's full
        // diameter on both axes: with radius 270 and a 1080×540 texture, the ratios are 540/1080 =
        // 0.5 and 540/540 = 1.0, so the scale is 1.0.
        val scale: Float = max(
            radius * 2f / current_frame.getTexture().getWidth(),
            radius * 2f / current_frame.getTexture().getHeight()
        )
        // The region starts at the texture's horizontal middle and its top row, and its size is
        // the texture size times scale.
        val textureRegion = TextureRegion(
            current_frame.getTexture(),
            current_frame.getTexture().getWidth() / 2,
            0.toInt(),
            (current_frame.getTexture()
                .getWidth() * scale).toInt(),
            (current_frame.getTexture()
                .getHeight() * scale).toInt()
        )

        // Prepare points in a circles
        val points = Array(vertexSize) { vertexIndex ->
            Vector2(
                x +
                        (radius * cos(
                    PI * 2 / vertexSize * vertexIndex
                )).toFloat(),
                y +
                        (radius * sin(
                    PI * 2 / vertexSize * vertexIndex
                )).toFloat()
            )
        }

        // Prepare catmullRomSpline
        val catmullRomSpline = CatmullRomSpline(points, true)

        // Prepare vertex for PolygonRegion
        val vertices = FloatArray(catmullPointSize * 2)
        // Each pair of slots takes one curve sample, and the parameter passed with it is i / 200:
        // i = 0 gives 0, i = 2 gives 0.01, and the last pair, i = 198, gives 0.99. That makes 100
        // evenly spaced values below 1 along the closed curve.
        for (i in (0 until vertices.size) step 2) {
            val vector2 = Vector2()
            catmullRomSpline.b(
                vector2,
                0.5f * i / (catmullPointSize.toFloat())
            )
            vertices[i] = vector2.x
            vertices[i + 1] = vector2.y
        }

        // Require to create Polygon
        val indices = EarClippingTriangulator().setPolygon(vertices).triangulate()
        // The triangle indices tell the region how to fill the curve's outline with the texture
        // region.
        val polygonRegion = PolygonRegion(
            textureRegion,
            vertices,
            indices
        )

        firstPrint = false
        return PolygonSprite(polygonRegion)
    }

    /**
     * The sprite goes to the PolygonSpriteBatch stored in Checks, which is created on first need
     * and then reused by every later call.
     */
    fun draw(batch: SpriteBatch) {
        polygonSprite?.also {
            if (Checks.polygonSpriteBatch == null) {
                Checks.polygonSpriteBatch = PolygonSpriteBatch()
            }
            it.draw(Checks.polygonSpriteBatch)
        }
    }

    override fun release() {
        super.release()
        pixmap.dispose()
    }

    /**
     * Each call resamples and retriangulates the whole outline and replaces the previous sprite.
     */
    fun update(coords: FloatArray) {
        polygonSprite = createSprite()
    }

    companion object {
        const val TAG = "CircleImageView"
    }
}
