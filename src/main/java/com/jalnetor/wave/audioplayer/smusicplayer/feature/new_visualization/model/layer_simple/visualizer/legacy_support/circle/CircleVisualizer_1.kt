/*
 * Draws a circular spectrum as radial line segments. configVisualizer lays out a ring of spline
 * control points and gives each one an outward step. onFft pushes each control point outward by
 * its FFT value and resamples the spline into pp2. onDraw then joins each sample of the resting
 * ring in pp1 to the matching moved sample in pp2. pp1_ keeps the resting ring in model space,
 * while pp1 and pp2 are turned into screen positions during each draw. configVisualizer must run
 * before onFft or any draw, because both read the arrays it fills.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.circle

import app.visualizer3.ModelSelector

import com.badlogic.gdx.math.CatmullRomSpline
import com.badlogic.gdx.math.Vector2

import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.cirlce_1.CircleVisualizer_1_1
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.cirlce_1.CircleVisualizer_1_2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.cirlce_1.CircleVisualizer_1_3
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.cirlce_1.CircleVisualizer_1_4
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.cirlce_1.CircleVisualizer_1_5
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.cirlce_1.CircleVisualizer_1_6
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.legacy_support.SpriteLine

import visualizer3.GdxApp

open class CircleVisualizer_1(gdxApp: GdxApp) :
    OldCircleVisualizer(gdxApp) {
    override fun configVisualizer() {
        super.configVisualizer()
        for (i in 0 until spectrumLength) {
            // Control points are spread evenly from startAngle across maxAngle; for example
            // startAngle -90, maxAngle 360 and spectrumLength 4 give -90, 0, 90 and 180 degrees.
            val angle = startAngle + maxAngle / spectrumLength * i
            oo[i] = Vector2(rRadius, 0f)
            oo[i]!!.rotateDeg(angle)
            oo[i]!!.sub(vCenter)

            // aa holds the outward step at the same angle with length spectrumScale, and onFft
            // multiplies it by that point's FFT value.
            aa[i] = Vector2(spectrumScale, 0f)
            aa[i]!!.rotateDeg(angle)
        }
        val catmullRomSpline = CatmullRomSpline(
            oo,
            is360()
        )
        for (i in pp1.indices) {
            pp1[i] = Vector2()
            pp1_[i] = Vector2()
            // Samples the spline at t from 0 to 1 in pp1.size even steps; pp2 starts as a copy so
            // there is something to draw before the first FFT frame.
            catmullRomSpline.valueAt(pp1_[i], i.toFloat() / pp1.lastIndex)
            pp2[i] = Vector2(pp1_[i])
        }
    }

    fun drawVisualizer(batch: SpriteBatch) {
        val size = pp2.size
        val pos = Vector2(position)
        pos.add(dx, dy)
        for (i in 0 until size) {
            // pp2 is scaled, rotated and offset in place, so each draw expects onFft to have
            // refilled it in model space; the outer end also grows with scaleByEffect, while the
            // inner ring uses scaleX alone.
            pp2[i]!!.scl(scaleX + scaleByEffect)
            pp2[i]!!.rotateDeg(rotation)

            pp1[i]!!.set(pp1_[i])
            pp1[i]!!.scl(scaleX)
            pp1[i]!!.rotateDeg(rotation)
            pp1[i]!!.add(pos)
            pp2[i]!!.add(pos)
        }
        for (i in 0 until size) {
            // Each segment runs from the resting ring to the moved curve; if pack is null the
            // method returns before drawing any segment.
            SpriteLine.drawLine(
                batch, pack ?: return, pp1[i]!!,
                pp2[i]!!, width
            )
        }
    }

    override fun getSameTypeVisualizer(): MutableList<ModelSelector?> {
        return mutableListOf(
            CircleVisualizer_1_1.Companion.VISUALIZER_SELECTOR,
            CircleVisualizer_1_2.Companion.VISUALIZER_SELECTOR,
            CircleVisualizer_1_3.Companion.VISUALIZER_SELECTOR,
            CircleVisualizer_1_4.Companion.VISUALIZER_SELECTOR,
            CircleVisualizer_1_5.Companion.VISUALIZER_SELECTOR,
            CircleVisualizer_1_6.Companion.VISUALIZER_SELECTOR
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
            // Reads the spectrum from a moving start that wraps around spectrumSize; for example
            // spectrumStart 62, spectrumSize 64 and i 3 read data[1].
            val pos = (spectrumStart + i) % spectrumSize
            p[i] = Vector2(oo[i]!!.x, oo[i]!!.y)
            val t = Vector2(aa[i])
            t.scl(data[pos])
            p[i]!!.add(t)
        }
        val spline = CatmullRomSpline(
            p as Array<Vector2>, is360()
        )
        for (i in pp2.indices) {
            spline.valueAt(pp2[i], i.toFloat() / pp2.lastIndex)
        }
    }

    companion object {
        const val TAG: String = "CircleVisualizer_1"
    }
}
