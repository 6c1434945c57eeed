/*
 * Draws a circular spectrum as one line through a spline of moved control points. configVisualizer
 * builds the resting ring and the outward steps. onFft moves each control point by its FFT value
 * and resamples the spline into pp2. onDraw turns pp2 into screen positions and hands it to
 * SpriteLine as a polyline.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.circle

import app.visualizer3.ModelSelector

import com.badlogic.gdx.math.CatmullRomSpline
import com.badlogic.gdx.math.Vector2

import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.circle_2.CircleVisualizer_2_1
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.circle_2.CircleVisualizer_2_2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.circle_2.CircleVisualizer_2_4
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.legacy_support.SpriteLine

import visualizer3.GdxApp

open class CircleVisualizer_2(gdxApp: GdxApp) :
    OldCircleVisualizer(gdxApp) {
    override fun configVisualizer() {
        super.configVisualizer()
        for (i in 0 until spectrumLength) {
            val angle = startAngle + maxAngle / spectrumLength * i
            oo[i] = Vector2(rRadius, 0f)
            oo[i]!!.rotateDeg(angle)
            // Unlike the radial variant, the ring here is shifted by center rather than vCenter.
            oo[i]!!.sub(center)

            aa[i] = Vector2(spectrumScale, 0f)
            aa[i]!!.rotateDeg(angle)
        }
        val catmullRomSpline = CatmullRomSpline(
            oo,
            is360()
        )
        // Fills pp2 with the resting ring so that the first draw has points before any FFT frame
        // arrives.
        for (i in pp2.indices) {
            pp2[i] = Vector2()
            catmullRomSpline.valueAt(pp2[i], i.toFloat() / pp2.lastIndex)
        }
    }

    fun drawVisualizer(batch: SpriteBatch) {
        val size = pp2.size
        val pos = Vector2(position)
        pos.add(dx, dy)
        for (i in 0 until size) {
            // The transform is applied to pp2 in place, so onFft must recompute pp2 between draws;
            // it also runs before the pack check below, so it happens even when nothing is drawn.
            pp2[i]!!.scl(scaleX + scaleByEffect)
            pp2[i]!!.rotateDeg(rotation)
            pp2[i]!!.add(pos)
        }
        // The is360 flag is passed to SpriteLine along with the points, and width is truncated to
        // whole pixels.
        SpriteLine.drawLines(
            batch, pack ?: return, pp2,
            width.toInt(), is360()
        )
    }

    override fun getSameTypeVisualizer(): MutableList<ModelSelector?> {
        return mutableListOf(
            CircleVisualizer_2_1.Companion.VISUALIZER_SELECTOR,
            CircleVisualizer_2_2.Companion.VISUALIZER_SELECTOR,
            CircleVisualizer_2_4.Companion.VISUALIZER_SELECTOR
        )
    }

    override fun onDraw(delta: Float) {
        drawVisualizer(gdxApp.drawingBatchManager.spriteBatch())
    }

    override fun onFft(data: FloatArray) {
        super.onFft(data)
        vtx += spectrumRate
        spectrumStart = vtx.toInt()
        val p = arrayOfNulls<Vector2>(spectrumLength)
        for (i in 0 until spectrumLength) {
            // Indexes the spectrum from a start that advances by spectrumRate each frame and wraps
            // modulo spectrumSize.
            val pos = (spectrumStart + i) % spectrumSize
            p[i] = Vector2(oo[i]!!.x, oo[i]!!.y)
            val t = Vector2(aa[i])
            t.scl(data[pos])
            p[i]!!.add(t)
        }
        val spline = CatmullRomSpline(
            p as Array<Vector2>, is360()
        )
        val d = pp2.lastIndex
        for (i in pp2.indices) {
            spline.valueAt(pp2[i], i.toFloat() / d)
        }
    }

    companion object {
        const val TAG: String = "CircleVisualizer_2"
    }
}
