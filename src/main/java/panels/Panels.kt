package panels

import android.view.Menu
import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder

/** One panel of a window (such as the options menu panel) and the menu shown in it. */
class PanelState(val featureId: Int) {
    var menu: MenuBuilder? = null

    var isOpen: Boolean = false
}

/** A window host that keeps panels: it finds, closes and reports on them. */
interface PanelHost {
    /** The host's panels, by feature id; null before any was made. */
    val panels: Array<PanelState?>?

    val hasActionBar: Boolean

    val window: Window

    val destroyed: Boolean

    /** Tells the window callback that [panel] (or the panel of [featureId]) closed. */
    fun callOnPanelClosed(featureId: Int, panel: PanelState?, menu: Menu?)

    fun closePanel(panel: PanelState, closeAll: Boolean)
}
