package com.facebook.shimmer

import android.animation.ValueAnimator

/**
 * The settings of one shimmer, field for field as the shimmer library keeps them: a gradient
 * positions, b gradient colors, c direction, d highlight color, e base color, f shape, g/h fixed
 * width/height, i/j width/height ratio, k intensity, l dropoff, m tilt, n clip to children,
 * o auto start, p alpha shimmer, q repeat count, r repeat mode, s duration, t repeat delay.
 * [toShimmer] builds the library's Shimmer from them.
 */
class c_2 {
    @JvmField val a: FloatArray = FloatArray(4)
    @JvmField val b: IntArray = IntArray(4)
    @JvmField var c: Int = 0
    @JvmField var d: Int = -0x1
    @JvmField var e: Int = 0x4cffffff
    @JvmField var f: Int = 0
    @JvmField var g: Int = 0
    @JvmField var h: Int = 0
    @JvmField var i: Float = 1.0f
    @JvmField var j: Float = 1.0f
    @JvmField var k: Float = 0.0f
    @JvmField var l: Float = 0.5f
    @JvmField var m: Float = 20.0f
    @JvmField var n: Boolean = true
    @JvmField var o: Boolean = true
    @JvmField var p: Boolean = true
    @JvmField var q: Int = ValueAnimator.INFINITE
    @JvmField var r: Int = ValueAnimator.RESTART
    @JvmField var s: Long = 1000L
    @JvmField var t: Long = 0L

    fun toShimmer(): Shimmer {
        val builder: Shimmer.Builder<*> = if (p) {
            Shimmer.AlphaHighlightBuilder()
        } else {
            Shimmer.ColorHighlightBuilder()
                .setHighlightColor(d)
                .setBaseColor(e)
        }
        return builder
            .setDirection(c)
            .setShape(f)
            .setFixedWidth(g)
            .setFixedHeight(h)
            .setWidthRatio(i)
            .setHeightRatio(j)
            .setIntensity(k)
            .setDropoff(l)
            .setTilt(m)
            .setBaseAlpha((e ushr 24) / 255.0f)
            .setHighlightAlpha((d ushr 24) / 255.0f)
            .setClipToChildren(n)
            .setAutoStart(o)
            .setRepeatCount(q)
            .setRepeatMode(r)
            .setRepeatDelay(t)
            .setDuration(s)
            .build()
    }
}
