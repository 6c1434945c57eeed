/*
 * Draws the spectrum as one connected sprite polyline. configVisualizer lays out control points
 * and perpendicular offsets along rp1 to rp2, then replaces pp2 with pps fresh vectors. onFft
 * slides a window over the FFT data, pushes each control point sideways by its value and resamples
 * a Catmull-Rom spline into pp2. onDraw scales, rotates and translates pp2 in place and hands the
 * whole array to SpriteLine.drawLines. Because onDraw changes pp2 in place, each frame depends on
 * onFft having rewritten it since the last draw.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.line

import app.visualizer3.ModelSelector
import com.badlogic.gdx.math.CatmullRomSpline
import com.badlogic.gdx.math.Vector2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_2.LineVisualizer_2_1
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_2.LineVisualizer_2_2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_2.LineVisualizer_2_3
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_2.LineVisualizer_2_6
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.legacy_support.SpriteLine
import visualizer3.GdxApp

open class LineVisualizer_2(gdxApp: GdxApp) : OldLineVisualizer(gdxApp) {

    companion object {
        const val TAG = "LineVisualizer_2"
    }

    override fun configVisualizer() {
        super.configVisualizer()
        val dir = Vector2(rp2).apply { sub(rp1) }
        // Angle of the line in degrees, turned by 90
        val dir90 = (Math.atan2(dir.y.toDouble(), dir.x.toDouble()).toFloat() / Math.PI * 180).toFloat() + 90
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
            // Evenly spaced control points, each with an offset of length spectrumScale that is
            // perpendicular to the line.
            oo[i]!!.scl(i.toFloat() / max).add(end)
            aa[i] = Vector2(spectrumScale, 0f).rotateDeg(dir90)
        }
        // The methods here use only pp2, which is sized to pps points.
        pp2 = arrayOfNulls(pps)
        for (i in 0 until pps) {
            pp2[i] = Vector2()
        }
    }

    override fun getSameTypeVisualizer(): List<ModelSelector> {
        return listOf(

            LineVisualizer_2_1.VISUALIZER_SELECTOR,
            LineVisualizer_2_2.VISUALIZER_SELECTOR,
            LineVisualizer_2_3.VISUALIZER_SELECTOR,
            LineVisualizer_2_6.VISUALIZER_SELECTOR,
        )
    }

    override fun onDraw(delta: Float) {
        val length = pp2.size
        val center = Vector2(p).add(dx, dy).add(sensorTranslate)

        for (i in 0 until length) {
            // Turns the spline points into screen positions in place.
            pp2[i]!!.scl(scaleX + scaleByEffect).rotateDeg(rotation).add(centerScreen)
            pp2[i]!!.add(center)
        }
        // Without a pack the frame draws nothing, although pp2 has already been transformed.
        SpriteLine.drawLines(gdxApp.drawingBatchManager.spriteBatch(), pack ?: return, pp2, width.toInt(), false)
    }

    override fun onFft(data: FloatArray) {
        super.onFft(data)
        vtx += spectrumRate
        spectrumStart = vtx.toInt()
        val list = arrayOfNulls<Vector2>(spectrumLength)
        for (i in 0 until spectrumLength) {
            // The window start wraps modulo spectrumSize, so data must hold at least spectrumSize
            // values.
            val index = (spectrumStart + i) % spectrumSize
            list[i] = Vector2(oo[i]!!.x, oo[i]!!.y)
            val translate = Vector2(aa[i]).scl(data[index])
            list[i]!!.add(translate)
        }

        val spline = CatmullRomSpline(list, false)

        val last = pps - 1
        // Samples pps points evenly from 0 to 1; with pps 5 the parameters are 0, 0.25, 0.5, 0.75
        // and 1.
        repeat(pps) { i ->
            spline.valueAt(pp2[i], i / last.toFloat())
        }
    }
}
