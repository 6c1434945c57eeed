package app.ui.base

import androidx.viewbinding.ViewBinding

/**
 * A themed screen or screen part (activity, fragment, dialog, sheet) whose view comes from the
 * view binding it creates.
 */
interface ThemeHost<T : ViewBinding> {
    fun createBinding(): T
}
