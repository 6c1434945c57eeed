package widget

/** Told when a toolbar menu item is clicked. */
typealias MenuItemClickListener = androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
