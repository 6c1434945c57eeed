package app.lifecycle

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** A step posted to [view]: kind 0 shows the soft keyboard for it, any other kind hides it. */
class ViewRunnable(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
        if (kind == 0) {
            imm.showSoftInput(view, 0)
        } else {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
