package actionbar

import android.view.Window
import androidx.appcompat.widget.Toolbar

/**
 * A toolbar standing in as the window's action bar: its menu items go to [windowCallback] as
 * feature-0 (options panel) selections.
 */
class ToolbarActionBarImpl(
    @JvmField val toolbar: Toolbar,
    @JvmField val windowCallback: Window.Callback,
)
