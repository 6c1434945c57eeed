package viewcompat

/** Window insets as androidx.core hands them to views. */
typealias InsetsWrapper = androidx.core.view.WindowInsetsCompat

/** A provider of menu items that a menu host asks to create and prepare its menu. */
typealias MenuItemsProvider = androidx.core.view.MenuProvider
