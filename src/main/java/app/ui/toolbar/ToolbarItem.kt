package app.ui.toolbar

/** The editor ToolBar's menu item under the name the image pickers import it by. */
typealias ToolbarItem = toolbar.ToolBarMenuItem
