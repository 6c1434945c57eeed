package viewcompat

import android.view.View

/** Told the window insets that reach [view]; returns the insets left for its children. */
interface InsetsListener {
    fun onApplyInsets(view: View, insets: InsetsWrapper): InsetsWrapper
}
