package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.listener

import com.badlogic.gdx.input.GestureDetector
import com.badlogic.gdx.math.Vector2

/**
 * Gesture listener that turns a pinch into a size change: each pinch event works out how far the
 * two fingers moved apart (positive) or together (negative) since the previous event of the same
 * pinch and keeps it in [touchThreshold]; subclasses add that to the selected model's size
 * (Model.addSizeChanger works in the same units, added to the drawn width).
 */
open class GestureDetectorAdapter : GestureDetector.GestureAdapter() {

    /** The first pointer's start point of the pinch under way; a new start point is a new pinch. */
    private val pinchStart1: Vector2 by lazy { createLazyValue() }
    private val pinchStart2: Vector2 by lazy { createLazyValueAlt() }

    /** The finger distance at the previous pinch event. */
    private var lastDistance = 0f

    /** The change of finger distance at the last pinch event. */
    var touchThreshold = 0f
        private set

    override fun pinch(
        initialPointer1: Vector2,
        initialPointer2: Vector2,
        pointer1: Vector2,
        pointer2: Vector2
    ): Boolean {
        if (pinchStart1 != initialPointer1 || pinchStart2 != initialPointer2) {
            // A new pinch: it starts from the distance between its start points.
            pinchStart1.set(initialPointer1)
            pinchStart2.set(initialPointer2)
            lastDistance = initialPointer1.dst(initialPointer2)
        }
        val distance = pointer1.dst(pointer2)
        touchThreshold = distance - lastDistance
        lastDistance = distance
        return true
    }

    override fun pinchStop() {
        touchThreshold = 0f
    }

    companion object {
        /** The holder of a pinch's first start point (unset). */
        @JvmStatic
        fun createLazyValue(): Vector2 = Vector2(Float.NaN, Float.NaN)

        /** The holder of a pinch's second start point (unset). */
        @JvmStatic
        fun createLazyValueAlt(): Vector2 = Vector2(Float.NaN, Float.NaN)
    }
}
