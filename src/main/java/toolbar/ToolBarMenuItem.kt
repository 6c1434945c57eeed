package toolbar

import androidx.annotation.DrawableRes

/**
 * One action button of the editor's ToolBar: its icon, what a tap does, and an id that tags the
 * button in the bar.
 */
open class ToolBarMenuItem(@DrawableRes val icon: Int, val onClick: () -> Unit) {
    var id: Int = 0
        private set

    /** A disabled item is dimmed and ignores taps. */
    var enabled: Boolean = true

    constructor(@DrawableRes icon: Int, onClick: () -> Unit, id: Int) : this(icon, onClick) {
        this.id = id
    }
}

/** The same menu item under the names the editor screens import it by. */
typealias ToolbarMenuItem = ToolBarMenuItem
typealias ToolBarItem = ToolBarMenuItem
