/*
 * Draws a filled, audio-reactive ring. onCreateModel places one resting point (oo) and one outward
 * step (aa) per spectrum bin along an arc, then builds the fan indices. onFft pushes each point
 * out by its sample and resamples a Catmull-Rom spline into pp2. onDraw fans triangles from
 * position out to the pp2 points, using a one-pixel solid texture. onDraw rotates and shifts pp2
 * in place, so onFft must refill pp2 before each draw or the shifts add up.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.visualizer.legacy_support.circle

import com.badlogic.gdx.math.CatmullRomSpline
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.PolygonRegion
import com.badlogic.gdx.graphics.g2d.PolygonSprite
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.circle.OldCircleVisualizer

import visualizer3.GdxApp

import java.lang.reflect.InvocationTargetException

import org.json.JSONException
import org.json.JSONObject

/**visualiser circle*/
class CircleVisualizerPolygon(gdxApp: GdxApp) : OldCircleVisualizer(gdxApp) {
    private var sarrays = shortArrayOf()
    /**
     * Filled with color on first use only, so later changes to color do not reach the texture.
     */
    private val pix by lazy {
        Pixmap(
            1, 1, Pixmap.Format.RGBA8888
        ).apply {
            setColor(this@CircleVisualizerPolygon.color)
            fill()
        }
    }

    private val textureSolid by lazy {
        Texture(pix)
    }

    override fun dispose() {
        super.dispose()
        pix.dispose()
        textureSolid.dispose()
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

        (0 until spectrumLength).forEach { index ->
            val angle = (maxAngle / spectrumLength) * index

            // Bins split maxAngle evenly from startAngle: with maxAngle 360 and spectrumLength 8,
            // bin 3 sits at startAngle + 135.
            val alpha = startAngle + angle

            oo[index] = Vector2(radius, 0f).apply {
                rotateDeg(alpha)
                sub(center)
            }

            // aa is the direction at that angle scaled by spectrumScale, which is the outward step
            // per unit of sample.
            aa[index] = Vector2(spectrumScale, 0f).apply{
                rotateDeg(alpha)
            }

        }


        if (pps > 0) {
            pp2 = arrayOfNulls(pps)

            // The spline is closed when is360() holds. It is sampled at i/pps, so t stays below 1
            // here, unlike the resampling in onFft.
            val effect = CatmullRomSpline(oo, is360())

            (0 until pps).forEach { i ->
                pp2[i] = Vector2()
                effect.valueAt(pp2[i], (i / pps.toFloat()))
            }

        }

        // Triangle fan indices: every triangle shares vertex 0.
        sarrays = ShortArray(((pp2.size - 1) * 3) + 3)

        // For n = pp2.size this gives triangles (0, k, k+1) for k = 1..n-1 and then (0, 1, n-1),
        // 3n indices in all; with n = 4 the triangles are 012, 023, 034 and 013. pp2 must hold at
        // least one point.
        var index = 0

        ((1..pp2.lastIndex)).forEach {
            sarrays[index] = 0
            sarrays[index + 1] = it.toShort()
            sarrays[index + 2] = (it + 1).toShort()
            index += 3
        }

        sarrays[index++] = 0
        sarrays[index] = 1
        index++

        sarrays[index] = (pp2.size - 1).toShort()
    }

    override fun onDraw(f: Float) {

        val length = pp2.size

        // The ring goes to position plus (dx, dy), but the hub vertex uses position alone.
        val center = Vector2(position)

        center.add(dx, dy)

        (0 until length).forEach { i ->
            pp2[i]!!.rotateDeg(rotation)
            pp2[i]!!.add(center)
        }

        val vertices = FloatArray(length * 2 + 2)

        // Slot 0 holds position, so vertex k comes from pp2[k - 1].
        vertices[0] = position.x
        vertices[1] = position.y

        (2 until length * 2 + 2 step 2).forEach { i ->
            vertices[i] = pp2[i / 2 - 1]!!.x
            vertices[i + 1] = pp2[i / 2 - 1]!!.y
        }

        val region = PolygonRegion(
            TextureRegion(textureSolid),
            vertices,
            sarrays
        )
        val polygon = PolygonSprite(region)
        polygon.draw(gdxApp.drawingBatchManager.poly())
    }


    override fun onFft(data: FloatArray) {
        super.onFft(data)

        // vtx keeps the fraction and spectrumStart takes its whole part, so with spectrumRate 0.5
        // the window moves one bin every second call; reads wrap at spectrumSize.
        vtx += spectrumRate
        spectrumStart = vtx.toInt()

        val v2 = arrayOfNulls<Vector2>(spectrumLength)

        v2[0] = Vector2(oo[0]!!.x, oo[0]!!.y)
        v2[0]!!.add(
            Vector2(aa[0]).apply {
                scl(data[spectrumStart % spectrumSize])
            }
        )

        if (spectrumLength % 2 == 0) {
            val middle = spectrumLength / 2 + 1
            val bigI =
                ((spectrumStart + middle) % spectrumSize)

            v2[middle] = Vector2(oo[middle]!!.x, oo[middle]!!.y)
            v2[middle]!!.add(
                Vector2(aa[middle]).apply {
                    scl(data[bigI])
                }
            )
        }

        (1 until spectrumLength / 2 + 1).forEach { i ->
            val bigI =
                ((spectrumStart + i) % spectrumSize)

            v2[i] = Vector2(oo[i]!!.x, oo[i]!!.y)
            v2[i]!!.add(
                Vector2(aa[i]).apply {
                    scl(data[bigI])
                }
            )
            // Bin i and bin spectrumLength - i get the same sample, so the shape mirrors about bin
            // 0; for spectrumLength 7, i = 1..3 fills bins 1..6.
            v2[spectrumLength - i] = Vector2(oo[spectrumLength - i]!!.x, oo[spectrumLength - i]!!.y)
            v2[spectrumLength - i]!!.add(
                Vector2(aa[spectrumLength - i]).apply {
                    scl(data[bigI])
                }
            )
        }

        // Writes into the existing pp2 vectors at t = i/(pps-1), so the samples reach both t = 0
        // and t = 1.
        val effect = CatmullRomSpline(v2, is360())

        (0 until pps).forEach { i ->
            effect.valueAt(pp2[i], i.toFloat() / (pps - 1))
        }
    }

    companion object {
        const val TAG = "CircleVisualizerPolygon"
    }
}
