package menu

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter

/**
 * A menu presenter callback under the names the action-menu kind uses: a submenu opening is
 * [openMenu], a menu closing is [onMenuClosed].
 */
interface PanelMenuCallback : MenuPresenter.Callback {
    fun openMenu(menu: MenuBuilder): Boolean

    fun onMenuClosed(menu: MenuBuilder, allMenusAreClosing: Boolean)

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean = openMenu(subMenu)

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        onMenuClosed(menu, allMenusAreClosing)
    }
}
