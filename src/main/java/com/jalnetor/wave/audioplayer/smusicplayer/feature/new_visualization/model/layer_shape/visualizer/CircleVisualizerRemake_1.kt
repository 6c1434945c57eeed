/*
 * Turns a window of spectrum samples into pps bar heights around a circle. update reads num
 * samples from start, wrapping at max, and spreads each one over a group of points as a triangular
 * peak in scalePoints. draw then walks the pps angles, which are step radians apart.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_shape.visualizer

import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.Gdx

import audio.visualizer.ModelContext

import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.jalnetor.wave.audioplayer.smusicplayer.feature.visualization.model.BaseVisualizationModel

class CircleVisualizerRemake_1(
    aP: ModelContext,
    private val p: Vector2,
    private val radiusPercent: Float,
    private val startA: Float,
    private val maxA: Float,
    private val start: Int,
    private var num: Int,
    private val max: Int,
    private val scaleH: Float,
    private val pps: Int,
    private val vtr: Float,
    private val center: Vector2?
) : BaseVisualizationModel(center) {

    private lateinit var aP: ModelContext

    private val scalePoints = Array(pps){1f}

    init {
        this.num = Math.min(num, 64)
    }

    private val circleCenter by lazy {
        Vector2(p.x - waveWidth, p.y - waveWidth)
    }

    private val step = ((2* Math.PI)/pps).toFloat()

    private val radius by lazy {
        // With radiusPercent 5 the radius is 5/10 of half the width, which is a quarter of the
        // screen width.
        radiusPercent / 10f * Gdx.graphics.width / 2
    }

    // Always throws.
    private val ratioE by lazy<Float> {
        radius
        throw NullPointerException()
    }

    // Always throws.
    private val waveHeight by lazy<Float> {
        throw NullPointerException()
    }

    // Always throws.
    private val waveWidth by lazy<Float> {
        throw NullPointerException()
    }

    fun update(data: FloatArray) {
        val ls = FloatArray(num) {
            data[(start + it) % max]
        }
        var maxS = 0f
        ls.forEach {
            maxS = Math.max(maxS, it)
        }
        val scaleValue = 10 - scaleH

        // This is integer division: with pps 128 and num 32 each sample gets 4 points. index is
        // capped, so leftover points use the last sample. pps must be at least num.
        val delta = pps / num

        repeat(pps) {
            val current = it / delta
            val index = Math.min(current, num - 1)
            val assignScale = (ls[index] / scaleValue)
            val ratioPos = delta / 2f

            // Each group peaks in its middle: with delta 4, ratioPos is 2, and offsets 0, 1, 2 and
            // 3 give weights 0, 0.5, 1 and 0.5.
            val dx = Math.max(0f, 1 - Math.abs(ratioPos - Math.abs((index * delta - it))) / ratioPos)

            val scale = assignScale * dx

            scalePoints[it] = scale
        }
    }

    fun draw(batch: SpriteBatch?) {
        // Tints the batch white, with color.d as alpha.
        batch?.setColor(1.0f,1.0f,1.0f,color.d)

        var beta = 0f
        repeat(pps) {
            val c = radius * Math.cos(beta.toDouble()) + circleCenter.x
            val x = radius * Math.sin(beta.toDouble()) + circleCenter.y
            val scaleY = scalePoints[it]

            // Drawing with a batch always fails.
            if (batch != null) {
                throw NullPointerException()
            }
            if (batch != null) {
                throw NullPointerException()
            }
            if (batch != null) {
                throw NullPointerException()
            }
            beta += step
        }
    }
}
