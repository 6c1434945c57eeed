package gesture

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.player.SwipeGestureListener

/**
 * Touch listener of the mini player: a mostly horizontal fling plays the next song (leftward) or
 * the previous one (rightward), through [SwipeGestureListener]. Other touches go on to the view,
 * so a tap still opens the player.
 */
class OnSwipeTouchListener(context: Context) : View.OnTouchListener {
    private val detector = GestureDetector(context, SwipeGestureListener())

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
