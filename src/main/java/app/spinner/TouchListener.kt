/*
 * Handles touches according to mode. Mode 0 passes outside touches to a PowerSpinnerView's outside
 * listener and consumes them. Mode 1 hands events to a GestureDetector. Mode 2 feeds them to the
 * AdTouchHost's touchTracker when it is present. Any other mode arms a delayed action on a w0_2
 * popup. Only modes 0 and 1 can consume an event.
 */
package app.spinner

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.ads.AdTouchHost
import com.google.android.gms.internal.ads.G4_2
import com.skydoves.powerspinner.PowerSpinnerView
import ui.menu.w0_2

class TouchListener(
    private val mode: Int,
    var target: Any?
) : View.OnTouchListener {

    /**
     * This gives mode 1 with no target, so target must be set to a GestureDetector before the
     * first touch, or the cast fails.
     */
    constructor() : this(1, null)

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                val spinner = target as PowerSpinnerView
                return if (motionEvent.action == MotionEvent.ACTION_OUTSIDE) {
                    spinner.spinnerOutsideTouchListener?.invoke(view, motionEvent)
                    true
                } else false
            }
            1 -> {
                val detector = target as GestureDetector
                return detector.onTouchEvent(motionEvent)
            }
            2 -> {
                val tracker: G4_2? = (target as AdTouchHost).touchTracker
                if (tracker != null) {
                    tracker.b.a(motionEvent)
                }
                return false
            }
            else -> {
                val popup = target as w0_2
                val eventX = motionEvent.x.toInt()
                val eventY = motionEvent.y.toInt()
                // A down press inside Z while it shows posts R to run after 250 ms. x counts from
                // 0 up to width minus one, so with width 300 an x of 299 is accepted but 300 is
                // not.
                if (motionEvent.action == MotionEvent.ACTION_DOWN && popup.Z != null && popup.Z.isShowing && (eventX >= 0 && eventX < popup.Z.width) && (eventY >= 0 && eventY < popup.Z.height)) {
                    popup.V.postDelayed(popup.R, 250L)
                    return false
                }
                // Action 1 is ACTION_UP, so lifting the finger within 250 ms cancels R.
                if (motionEvent.action == 1) {
                    popup.V.removeCallbacks(popup.R)
                }
                return false
            }
        }
    }
}
