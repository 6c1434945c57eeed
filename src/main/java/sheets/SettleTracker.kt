package sheets

import android.view.View
import androidx.core.view.ViewCompat
import app.task.TaskRunnable
import com.google.android.material.sidesheet.SideSheetBehavior
import java.lang.ref.WeakReference

/**
 * Drives a side sheet ([behavior], on [view]) to [targetState] one animation frame at a time:
 * [continueSettlingToState] posts app.task.TaskRunnable(25, this) for the next frame (once, until
 * it has run), which moves the sheet on or, when the move is over, sets the state.
 */
class SettleTracker(@JvmField val behavior: SideSheetBehavior<*>, view: View) {
    private val viewRef = WeakReference(view)

    /** True while a frame step is posted and has not run yet. */
    @JvmField
    var posted = false

    /** The state the sheet settles to. */
    @JvmField
    var targetState = 0

    private val step = TaskRunnable(25, this)

    fun continueSettlingToState(state: Int) {
        val view = viewRef.get() ?: return
        targetState = state
        if (!posted) {
            ViewCompat.postOnAnimation(view, step)
            posted = true
        }
    }
}
