/*
 * Supplies the shared geometry for the line visualizers. configVisualizer lays spectrumLength
 * control points oo along rp1 to rp2, each with a perpendicular offset aa, and samples a spline
 * through them into the rest points pp1_. onFft moves each control point along its offset by an
 * FFT value and resamples the spline into pp2, so pp2[i] is the moved twin of pp1_[i]. onDraw maps
 * both sets to the screen. configVisualizer must run before onFft or onDraw.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.line

import app.visualizer3.ModelSelector
import com.badlogic.gdx.math.CatmullRomSpline
import com.badlogic.gdx.math.Vector2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1.LineVisualizer_1_1
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1.LineVisualizer_1_2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1.LineVisualizer_1_3
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1.LineVisualizer_1_4
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1.LineVisualizer_1_5
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1.LineVisualizer_1_6
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.legacy_support.SpriteLine
import visualizer3.GdxApp

/**
 * Lays spectrum control points along the segment rp1 to rp2, pushes each one sideways by its FFT
 * value, and draws straight sprite segments from rest points to the moved spline points.
 */
open class LineVisualizer_1(gdxApp: GdxApp) : OldLineVisualizer(gdxApp) {

    companion object {
        const val TAG = "LineVisualizer_1"
    }

    override fun configVisualizer() {
        super.configVisualizer()
        val dir = Vector2(rp2).apply { sub(rp1) }
        // Angle of the line in degrees, turned by 90
        val dir90 = (Math.atan2(dir.y.toDouble(), dir.x.toDouble()).toFloat() / Math.PI * 180).toFloat() + 90
        // Start of the line with p and center taken off, so oo holds positions relative to both.
        val end = Vector2(rp1).apply {
            sub(p)
            sub(center)
        }
        val max = spectrumLength - 1
        for (i in 0 until spectrumLength) {
            oo[i] = Vector2().apply {
                x = dir.x
                y = dir.y
            }
            // Spreads the points evenly from end to end + dir; with spectrumLength 5 the fractions
            // are 0, 0.25, 0.5, 0.75 and 1.
            oo[i]!!.scl(i.toFloat() / max).add(end)
            // Each offset has length spectrumScale and is perpendicular to the line, so a line
            // along +x gives dir90 = 90 and an offset of (0, spectrumScale).
            aa[i] = Vector2(spectrumScale, 0f).rotateDeg(dir90)
        }
        // With continuous false, libGDX uses the first and last points only to shape the ends, so
        // the samples run from oo[1] to the second-to-last point.
        val spline = CatmullRomSpline(oo, false)
        val length = pp1.size
        for (i in 0 until length) {
            pp1[i] = Vector2()
            pp1_[i] = Vector2()
            spline.valueAt(pp1_[i], i.toFloat() / pp1.lastIndex)
            // pp2 starts as a copy of the rest points, so every segment has zero length until
            // onFft moves them.
            pp2[i] = Vector2(pp1_[i])
        }
    }

    override fun getSameTypeVisualizer(): List<ModelSelector> {
        return listOf(

            LineVisualizer_1_1.VISUALIZER_SELECTOR,
            LineVisualizer_1_2.VISUALIZER_SELECTOR,
            LineVisualizer_1_3.VISUALIZER_SELECTOR,
            LineVisualizer_1_4.VISUALIZER_SELECTOR,
            LineVisualizer_1_5.VISUALIZER_SELECTOR,
            LineVisualizer_1_6.VISUALIZER_SELECTOR,
        )
    }

    override fun onDraw(delta: Float) {
        if (pack == null) return
        val length = pp2.size
        val center = Vector2(p).add(dx, dy).add(sensorTranslate)

        for (i in 0 until length) {
            // pp2 is transformed in place, so each frame relies on onFft having rewritten it from
            // the spline; pp1 is rebuilt instead from the untransformed pp1_.
            pp2[i]!!.scl(scaleX + scaleByEffect).rotateDeg(rotation).add(centerScreen)
            pp1[i]!!.set(pp1_[i]).scl(scaleX + scaleByEffect).rotateDeg(rotation).add(center).add(centerScreen)
            pp2[i]!!.add(center)
        }

        for (i in 0 until length) {
            SpriteLine.drawLine(gdxApp.drawingBatchManager.spriteBatch(), pack!!, pp1[i]!!, pp2[i]!!, width)
        }
    }

    override fun onFft(data: FloatArray) {
        super.onFft(data)
        // vtx keeps the fractional part, so a spectrumRate of 0.5 advances the window one bin
        // every two calls.
        vtx += spectrumRate
        spectrumStart = vtx.toInt()

        val list = arrayOfNulls<Vector2>(spectrumLength)
        for (i in 0 until spectrumLength) {
            // The window wraps, so with spectrumSize 64, start 3 and i 62 the index is 65 % 64 =
            // 1; data must hold at least spectrumSize values.
            val index = (spectrumStart + i) % spectrumSize
            list[i] = Vector2(oo[i]!!.x, oo[i]!!.y)
            val translate = Vector2(aa[i]).scl(data[index])
            list[i]!!.add(translate)
        }

        val spline = CatmullRomSpline(list, false)

        val length = pp2.size
        for (i in 0 until length) {
            // Sampled at the same parameters as pp1_, so each pp2[i] lines up with pp1_[i].
            spline.valueAt(pp2[i], i.toFloat() / pp2.lastIndex)
        }
    }
}
