package compat

import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder

/**
 * The activity window side of the action menu: closing a menu tells the window callback that the
 * action-bar panel (108) closed, once per close.
 */
class CompatDelegate(val window: Window) {
    private var closingActionMenu = false

    fun closeMenu(menu: MenuBuilder) {
        if (closingActionMenu) return
        closingActionMenu = true
        try {
            window.callback?.onPanelClosed(FEATURE_SUPPORT_ACTION_BAR, menu)
        } finally {
            closingActionMenu = false
        }
    }

    companion object {
        const val FEATURE_SUPPORT_ACTION_BAR = 108
    }
}
