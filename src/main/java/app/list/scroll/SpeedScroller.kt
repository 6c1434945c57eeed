/*
 * Sets the scroll speed of a LinearSmoothScroller from the screen density, with a mode given at
 * construction.
 */
package app.list.scroll

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SpeedScroller(context: Context, private val mode: Int) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Every mode gives the same result in milliseconds per pixel: at 160 dpi, 100 / 160 =
        // 0.625.
        val speed = when (mode) {
            0 -> 100f / displayMetrics.densityDpi
            1 -> 100f / displayMetrics.densityDpi
            else -> 100f / displayMetrics.densityDpi
        }
        return speed
    }

}
