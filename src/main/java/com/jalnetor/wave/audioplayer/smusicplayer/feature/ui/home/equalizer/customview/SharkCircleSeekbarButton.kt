/*
 * Draws a knob from current and max, and turns a touch angle back into a value, using the same
 * START_ANGLE and SWEEP in both directions. Every value change, whether from the progress setter,
 * the max setter or a touch, goes through change. change clamps the value, drops repeats, tells
 * the listener and redraws.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.customview.OnProgressChangedListener
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A round knob: a 270 degree track from bottom left to bottom right, filled up to the value, with
 * a dot at the value. Turning it with a finger sets progress (0..max, 20 unless set); every change is reported
 * to the listener, with byUser telling touches from code.
 */
class SharkCircleSeekbarButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Called only from change, so repeated values are never reported.
     */
    private var listener: OnProgressChangedListener? = null
    private val density = resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f * density
        strokeCap = Paint.Cap.ROUND
        // Its alpha is overwritten on every draw: 64 when enabled, 30 when disabled.
        color = 0x40FFFFFF
    }
    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f * density
        strokeCap = Paint.Cap.ROUND
        color = 0xFFFFFFFF.toInt()
    }
    private val knobPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() }
    private val arc = RectF()

    var max: Int = 20
        set(value) {
            // Keeping max at 1 or more stops onDraw and the touch code from dividing by zero.
            field = if (value < 1) 1 else value
            if (progress > field) {
                // Lowering max below the value pulls the value down. For example, progress 15 and
                // max set to 10 reports onValueChanged(10, false).
                progress = field
            }
            invalidate()
        }

    private var current = 0

    var progress: Int
        get() = current
        set(value) {
            change(value, false)
        }

    fun setOnProgressChangedListener(listener: OnProgressChangedListener?) {
        this.listener = listener
    }

    private fun change(value: Int, byUser: Boolean) {
        // For example, 25 with max 20 becomes 20; if the value is already 20, there is no callback
        // and no redraw.
        val v = value.coerceIn(0, max)
        if (v == current) {
            return
        }
        current = v
        listener?.onValueChanged(v, byUser)
        invalidate()
    }

    override fun getSuggestedMinimumWidth(): Int = (48 * density).toInt()

    override fun getSuggestedMinimumHeight(): Int = (48 * density).toInt()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The smaller of the inner width and height is used, so the circle fits inside the
        // padding.
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) {
            return
        }
        // The inset is stroke plus 4dp, which is 8dp in total. The knob radius is 1.5 strokes, or
        // 6dp, so the knob and the round caps stay inside the view.
        val inset = trackPaint.strokeWidth + 4f * density
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val r = size / 2f - inset
        arc.set(cx - r, cy - r, cx + r, cy + r)
        val alpha = if (isEnabled) 255 else 90
        trackPaint.alpha = if (isEnabled) 64 else 30
        valuePaint.alpha = alpha
        knobPaint.alpha = alpha
        canvas.drawArc(arc, START_ANGLE, SWEEP, false, trackPaint)
        // Angles are clockwise from 3 o'clock, with y pointing down. Progress 10 of 20 sweeps 135
        // degrees, which puts the dot at 270 degrees, the top.
        val sweep = SWEEP * current / max
        canvas.drawArc(arc, START_ANGLE, sweep, false, valuePaint)
        val a = Math.toRadians((START_ANGLE + sweep).toDouble())
        canvas.drawCircle(
            cx + (r * cos(a)).toFloat(), cy + (r * sin(a)).toFloat(),
            trackPaint.strokeWidth * 1.5f, knobPaint
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Stops a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                val cx = width / 2f
                val cy = height / 2f
                // Angle measured clockwise from the start of the track (bottom left).
                var deg = Math.toDegrees(atan2((event.y - cy).toDouble(), (event.x - cx).toDouble())).toFloat()
                deg -= START_ANGLE
                while (deg < 0f) deg += 360f
                if (deg > SWEEP) {
                    // In the gap at the bottom: snap to the nearer end.
                    deg = if (deg - SWEEP < (360f - SWEEP) / 2f) SWEEP else 0f
                }
                change(Math.round(deg / SWEEP * max), true)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    // Only a real lift counts as a click; a cancel does not.
                    performClick()
                }
                return true
            }
        }
        // Any other action gets View's default handling.
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Redraws so the dimmed or full alpha in onDraw shows at once.
        invalidate()
    }

    private companion object {
        const val START_ANGLE = 135f
        const val SWEEP = 270f
    }
}
