package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.legacy_support

import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.math.MathUtils
import com.badlogic.gdx.math.Vector2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.animation.AnimationPack

/**
 * Draws the legacy line visualizers: a segment is the pack's texture stretched from one point to
 * the other, [width] thick and centred on the segment. The batch must be begun by the caller.
 */
object SpriteLine {

    @JvmStatic
    fun drawLine(batch: Batch, pack: AnimationPack, p1: Vector2, p2: Vector2, width: Float) {
        val region = pack.textureRegions.firstOrNull() ?: return
        val dx = p2.x - p1.x
        val dy = p2.y - p1.y
        val length = Math.sqrt((dx * dx + dy * dy).toDouble()).toFloat()
        // A zero-length segment has no direction and draws nothing.
        if (length == 0f) return
        val angle = MathUtils.atan2(dy, dx) * MathUtils.radiansToDegrees
        batch.draw(
            region,
            p1.x,
            p1.y - width / 2f,
            /* originX = */ 0f,
            /* originY = */ width / 2f,
            /* width = */ length,
            /* height = */ width,
            1f,
            1f,
            angle
        )
    }

    /**
     * Joins the points in order; closed also joins the last point back to the first. Null points
     * break the line: the segments on either side of them are skipped.
     */
    @JvmStatic
    fun drawLines(batch: Batch, pack: AnimationPack, points: Array<Vector2?>, width: Int, closed: Boolean) {
        if (points.size < 2) return
        for (i in 0 until points.size - 1) {
            val a = points[i] ?: continue
            val b = points[i + 1] ?: continue
            drawLine(batch, pack, a, b, width.toFloat())
        }
        if (closed) {
            val last = points[points.size - 1] ?: return
            val first = points[0] ?: return
            drawLine(batch, pack, last, first, width.toFloat())
        }
    }
}
