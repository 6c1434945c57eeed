package toolbar

import androidx.annotation.DrawableRes

/**
 * One action button of the editor's ToolBar: its icon and what a tap does.
 */
open class ToolBarMenuItem(@DrawableRes val icon: Int, val onClick: () -> Unit)

/** The same menu item under the names the editor screens import it by. */
typealias ToolbarMenuItem = ToolBarMenuItem
typealias ToolBarItem = ToolBarMenuItem
