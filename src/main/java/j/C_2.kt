package j

/** A toolbar standing in as the action bar, under the short name the menu invalidator casts to. */
typealias C_2 = actionbar.ToolbarActionBarImpl
