/*
 * Turns horizontal flings into track changes, where a leftward fling plays the next song and a
 * rightward one plays the previous. Mostly vertical flings, or flings with zero horizontal
 * velocity, return false and stay unconsumed.
 */
package app.player

import android.view.GestureDetector
import android.view.MotionEvent
import app.player.PlayerHolder

class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {
  override fun onFling(
    e1: MotionEvent?,
    e2: MotionEvent,
    velocityX: Float,
    velocityY: Float
  ): Boolean {
    if (Math.abs(velocityX) > Math.abs(velocityY)) {
      if (velocityX < 0) {
        PlayerHolder.playNext()
        return true
      } else if (velocityX > 0) {
        PlayerHolder.playPrevious()
        return true
      }
    }
    return false
  }
}
