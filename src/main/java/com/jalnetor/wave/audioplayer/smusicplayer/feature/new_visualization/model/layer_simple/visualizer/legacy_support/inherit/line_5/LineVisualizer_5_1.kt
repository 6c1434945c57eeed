/*
 * Draws each spectrum line as a chain of filled circles, using the layout and FFT handling it
 * inherits. On every frame drawLine moves the rest points pp1 and the FFT-moved points pp2 to
 * screen space. For each pair, drawCircleLine then walks from the rest point towards the moved
 * point, and each new circle's radius is 0.8 of the last. All drawing goes through one lazily
 * built ShapeRenderer, which gets its projection from onChangeProjector and is released by
 * dispose.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_5

import com.badlogic.gdx.graphics.glutils.ShapeRenderer
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.math.Matrix4
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.distanceTo
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.logError
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.minus
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.line.LineVisualizer_1
import visualizer3.GdxApp

class LineVisualizer_5_1(gdxApp: GdxApp) : LineVisualizer_1(gdxApp) {

    companion object {
        const val TAG = "LineVisualizer_5_1"

        private fun createShapeBatch(): ShapeRenderer {
            return ShapeRenderer().apply {
                // Lets the renderer change shape type by itself when a call needs a type other
                // than the one passed to begin.
                setAutoShapeType(true)
            }
        }
    }

    /**
     * Built on first use, which may be onChangeProjector, onDraw or dispose.
     */
    private val shapeBatch by lazy { createShapeBatch() }

    // Next dot towards p1 with a radius shrunk by 0.8, or null once it would pass p1
    private fun calDirVector(p: Vector2, p1: Vector2, g: Pair<Float, Vector2>): Pair<Float, Vector2>? {
        val d = p1 - g.second
        val angle = Math.atan2(d.x.toDouble(), d.y.toDouble()).toFloat()
        val newG = g.first * 0.8f
        // Centres are twice the new radius plus 0.3 × width apart: with width 10, the next dot has
        // radius 4 and sits 11 away, and the one after has radius 3.2 and sits 9.4 further on.
        val newP = Vector2(0f, newG * 2 + width * 0.3f).apply {
            // The angle is measured from the y axis towards x, so the turn is clockwise.
            rotateRad(-angle)
            add(g.second)
        }
        // Distances are measured from the chain start p, so with p1 15 away the dot at 11 is kept
        // and the one at 20.4 ends the chain.
        if (p.distanceTo(p1) < p.distanceTo(newP)) return null
        return newG to newP
    }

    private fun drawCircleLine(r: ShapeRenderer, p: Vector2, p1: Vector2, debug: Boolean) {
        // The chain starts with a circle of radius width / 2 centred on the start point.
        var g = (width / 2) to p
        r.circle(g.second.x, g.second.y, width / 2)
        var s = ""
        while (true) {
            g = calDirVector(p, p1, g) ?: break
            val (dist, dir) = g
            r.circle(dir.x, dir.y, dist)

            if (debug) s += "$dir - $dist;"
        }
        if (debug) logError("drawing dot: $s")
    }

    private fun drawLine(r: ShapeRenderer) {
        // A copy is made so that setting alpha leaves color unchanged.
        val tintColor = Color(color).apply { a = alpha }
        r.color = tintColor

        val count = pp2.size
        val center = Vector2(p).add(dx, dy).add(sensorTranslate)

        for (i in 0 until count) {
            pp2[i]!!.scl(scaleX + scaleByEffect).rotateDeg(rotation).add(centerScreen)
            pp1[i]!!.set(pp1_[i]).scl(scaleX + scaleByEffect).rotateDeg(rotation).add(center).add(centerScreen)
            pp2[i]!!.add(center)
        }

        r.begin(ShapeRenderer.ShapeType.Filled)
        for (i in 0 until count) {
            val p1 = pp1[i]!!
            val p = pp2[i]!!
            // Only the first line gathers its dots into the logged message, once per frame.
            val debug = i == 0
            // With this argument order the rest point is the chain start and the moved point is
            // its target.
            drawCircleLine(r, p1, p, debug)
        }
        r.end()
    }

    override fun dispose() {
        super.dispose()
        shapeBatch.dispose()
        pack?.dispose()
    }

    override fun onChangeProjector(matrix4: Matrix4) {
        // Copy the projection and mark the renderer's matrices as changed
        shapeBatch.projectionMatrix = matrix4
    }

    override fun onDraw(delta: Float) {
        // Nothing is drawn on frames where updateSafe returns false.
        if (!gdxApp.assetManger.updateSafe()) return

        drawLine(shapeBatch)
    }

    override fun isEditAnimationPack(): Boolean {
        return false
    }

}
