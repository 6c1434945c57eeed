package app.ui2

import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment

/**
 * Runs [action] on the main thread once the fragment's view has been laid out (at once when it
 * already is); nothing runs when the view is gone or the fragment was removed meanwhile.
 */
fun Fragment.runAfterLayout(action: () -> Any?) {
    val root = view ?: return
    root.doOnLayout {
        if (isAdded && view != null) action()
    }
}
