package widget

import android.view.MenuItem
import menu.MenuContainer

/** Told when an item of a toolbar's menu is selected; true when it was handled. */
interface ToolbarItemClickListener {
    fun onMenuItemSelected(menu: MenuContainer, item: MenuItem): Boolean
}
