package k0

import androidx.customview.widget.ViewDragHelper
import androidx.drawerlayout.widget.DrawerLayout
import tasks.TaskRunnable

/**
 * The peek of the drawer at gravity [b] (3 left, 5 right) of [e], moved by drag helper [c]:
 * [schedulePeek] lets it peek edge-size pixels into view after a short delay (TaskRunnable kind 12).
 */
class f_2(
    @JvmField val b: Int,
    @JvmField val e: DrawerLayout,
    @JvmField val c: ViewDragHelper,
) {
    private val peek = TaskRunnable(12, this)

    fun schedulePeek() {
        e.postDelayed(peek, PEEK_DELAY_MS)
    }

    fun cancelPeek() {
        e.removeCallbacks(peek)
    }

    companion object {
        private const val PEEK_DELAY_MS = 160L
    }
}
