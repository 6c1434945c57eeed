/*
 * Moves every held model along a polyline given as JSON points, one precomputed sample per step.
 * onCreateFromJson turns the flat coordinate list into destinationVertex and fills pointMoving
 * with slerpCount linear samples per segment. update then places each model at sample p, turns it
 * toward sample p + 1, mirrors it by horizontal direction, and advances p at a rate capped by fps,
 * looping back to the start.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.non_spectrum

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.angleWith
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getArrayFloatOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.math.Vector2
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.abs

/**
 * this class belongs to a non spectrum effect
 */
class PointMovingEffect : Effect() {

    object EffectProps {
        const val POINTS = "points"
        const val SPEED = "speed"
    }

    companion object {
        const val TAG = "PointMovingEffect"
    }

    /**
     * Seconds accumulated since p last advanced.
     */
    var eTime = 0f

    /**
     * Index of the current sample in pointMoving.
     */
    var p = 0

    var destinationVertex : Array<Vector2> = emptyArray()

    var pointMoving: Array<Vector2?> = emptyArray()

    /**
     * Samples per segment; it must be set before onCreateFromJson, which uses it to size
     * pointMoving.
     */
    var slerpCount = 100

    /**
     * Caps how many samples per second p can advance.
     */
    var fps = 60f

    @Throws(JSONException::class)
    override fun onCreateFromJson(jsonObject: JSONObject) {
        val arrPoints = jsonObject.getArrayFloatOrNull(EffectProps.POINTS)
        arrPoints?.also {
            // Fewer than 4 floats means fewer than two points, so the previous path is kept.
            if (it.size < 4) return

            // An odd trailing value is dropped by the integer division.
            val arrPointsSize = it.size / 2
            val destinationVertex = Array(arrPointsSize) { i ->
                Vector2(it[i * 2], it[i * 2 + 1])
            }
            this.destinationVertex = destinationVertex

            // Three points give two segments and 200 samples.
            pointMoving = arrayOfNulls((destinationVertex.size - 1) * slerpCount)

            for (x in 0 until destinationVertex.lastIndex) {
                for (y in 0 until slerpCount) {
                    // linear interpolation between two consecutive destination points
                    val point = Vector2(destinationVertex[x])
                    // Both ends are copies, so the interpolation never changes destinationVertex.
                    val target = Vector2(destinationVertex[x + 1])
                    // alpha runs from 0 to 0.99, so each segment starts at its own point and the
                    // final destination point is never sampled.
                    val alpha = y * 1f / slerpCount
                    val invAlpha = 1f - alpha
                    point.x = point.x * invAlpha + target.x * alpha
                    point.y = point.y * invAlpha + target.y * alpha
                    pointMoving[x * slerpCount + y] = point
                }
            }
        }
    }



    override fun update() {
        super.update()
        if(pointMoving.isEmpty()) {
            return
        }
        // Wrapping at the last index keeps p + 1 in range; the last sample only ever serves as a
        // destination.
        if(p == pointMoving.lastIndex) {
            p = 0
        }

        eTime += Gdx.graphics.deltaTime
        // Every slot is filled in onCreateFromJson, so these returns only guard against nulls.
        val current = pointMoving[p] ?: return
        val destination = pointMoving[p + 1] ?: return
        val ang = current.angleWith(destination)
        for(model in models) {
            model.rotationEffect = ang
            model.dx2 = current.x
            model.dy2 = current.y
            // With scaleX 1, moving right gives 0 and moving left or straight vertically gives -2.
            model.scaleXByEffect = -model.scaleX + (if(current.x - destination.x < 0f) abs(model.scaleX) else -1f * abs(model.scaleX))
        }

        // p advances at most once per update and leftover time is dropped, so 200 samples at 60
        // fps take at least about 3.3 seconds.
        if(eTime > 1f / fps) {
            eTime = 0f
            p++
        }
    }

}
