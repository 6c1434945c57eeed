/*
 * Draws a spectrum-driven line. The segment between the parent's working end points is sampled
 * into control points, each pushed along the line's normal by one FFT value, and a Catmull-Rom
 * spline through them gives the drawn points. configVisualizer builds the resting geometry in oo,
 * aa and pp11. onFft rebuilds pp2 from the spline and sets pp1 as its mirror in x. onDraw then
 * moves both into screen space and draws a segment from each pp1 point to the matching pp2 point.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.line

import app.visualizer3.ModelSelector
import com.badlogic.gdx.math.CatmullRomSpline
import com.badlogic.gdx.math.Vector2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_4.LineVisualizer_4_1
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_4.LineVisualizer_4_2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_4.LineVisualizer_4_3
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.legacy_support.SpriteLine
import visualizer3.GdxApp
import kotlin.math.PI
import kotlin.math.atan2

open class LineVisualizer_4 constructor(gdxApp: GdxApp) :
    OldLineVisualizer(gdxApp) {

    /**
     * Resting spline samples, filled by configVisualizer and used by onFft as the axis for
     * mirroring pp1.
     */
    private var pp11 = arrayOfNulls<Vector2?>(0)

    companion object {
        const val TAG: String = "LineVisualizer_4"
    }

    override fun configVisualizer() {
        super.configVisualizer()
        val tempRp2 = Vector2(rp2)
        tempRp2.sub(rp1)
        // Angle in degrees of the segment from rp1 to rp2; atan2 takes (y, x) here, so 0 means
        // pointing along +x, and the extra 90 turns the bar direction to the line's normal.
        val rotate = (atan2(tempRp2.y, tempRp2.x) / PI * 180).toFloat() + 90
        val tempRp1 = Vector2(rp1)
        tempRp1.sub(p)
        tempRp1.sub(center)

        val temp = (spectrumLength - 1)
        for (i in 0 until spectrumLength) {
            oo[i] = Vector2().apply {
                y = tempRp2.y
                x = tempRp2.x
            }
            // oo[i] runs from rp1 to rp2, taken relative to p and center: with spectrumLength 5, i
            // = 2 gives half of rp2 - rp1 added to rp1 - p - center.
            oo[i]!!.scl(i / temp.toFloat())
            oo[i]!!.add(tempRp1)
            aa[i] = Vector2(spectrumScale, 0f)
            // aa[i] has length spectrumScale along the line's normal: a line pointing along +x
            // gives rotate 90 and aa = (0, spectrumScale).
            aa[i]!!.rotate(rotate)
        }

        pp11 = arrayOfNulls<Vector2?>(pps)

        val masterSpline =
            CatmullRomSpline(oo as Array<out Vector2>?, false)
        for (i in 0 until pps) {
            pp1[i] = Vector2()
            masterSpline.valueAt(pp1[i], i / pps.toFloat())
            pp11[i] = Vector2(pp1[i])
            pp2[i] = Vector2(pp1[i])
        }
    }

    /**
     * Gives the selectors of the three line-4 variants as this visualizer's siblings.
     */
    override fun getSameTypeVisualizer(): List<ModelSelector> {
            return listOf(
                LineVisualizer_4_1.VISUALIZER_SELECTOR,
                LineVisualizer_4_2.VISUALIZER_SELECTOR,
                LineVisualizer_4_3.VISUALIZER_SELECTOR,
            )
        }

    override fun onDraw(delta: Float) {
        // render line visualizer
        val sz = pp2.size
        val ssp = Vector2(p).apply {
            add(dx, dy)
            add(sensorTranslate)
        }

        // The points are rotated, scaled and offset in place, so each frame relies on onFft having
        // refilled pp1 and pp2 with untransformed spline samples; a null pack stops drawing for
        // the rest of the frame.
        for (i in 0 until sz) {
            pp1[i]!!.rotate(rotation)
            pp1[i]!!.scl(scaleX + scaleByEffect)
            pp1[i]!!.add(centerScreen)

            pp2[i]!!.rotate(rotation)
            pp2[i]!!.scl(scaleX + scaleByEffect)
            pp2[i]!!.add(centerScreen)

            pp1[i]!!.add(ssp)
            pp2[i]!!.add(ssp)
            SpriteLine.drawLine(
                gdxApp.drawingBatchManager.spriteBatch(),
                pack ?: return,
                pp1[i]!!,
                pp2[i]!!,
                width
            )
        }
    }

    override fun onFft(data: FloatArray) {
        super.onFft(data)
        vtx += spectrumRate
        // vtx keeps adding spectrumRate, so the window into data slides forward by its integer
        // part.
        spectrumStart = vtx.toInt()
        val m = arrayOfNulls<Vector2?>(spectrumLength)
        for (i in 0 until spectrumLength) {
            // Wraps around the spectrum: spectrumStart 30, i 5 and spectrumSize 32 give index 3.
            val si = (spectrumStart + i) % spectrumSize
            // x and y are kept as in oo, matching configVisualizer.
            m[i] = Vector2(oo[i]!!.x, oo[i]!!.y)
            val offset = Vector2(aa[i])
            // The normal offset grows with the FFT value: data 0.5 on aa (0, 100) moves the point
            // by (0, 50).
            offset.scl(data[si])
            m[i]!!.add(offset)
        }

        val masterSpline = run {
            CatmullRomSpline(m as Array<out Vector2>?, false)
        }
        // Dividing by pps - 1 puts the last sample at t = 1, the end of the spline.
        val tt = pps - 1
        for (i in 0 until pps) {
            masterSpline.valueAt(pp2[i], i / tt.toFloat())

            // y is shared while x is reflected, so pp11.x 10 and pp2.x 14 give pp1.x 6.
            pp1[i]!!.y = pp2[i]!!.y
            // pp1 mirrors pp2 around the resting points kept in pp11
            pp1[i]!!.x = pp11[i]!!.x + pp11[i]!!.x - pp2[i]!!.x
        }
    }
}
