package menus

/** appcompat's menu model, the menu that action modes and panels hand to their callbacks. */
typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder

/** A framework Menu over a support menu. */
typealias MenuWrapper = androidx.appcompat.view.menu.MenuWrapperICS

/** A framework MenuItem over a support menu item. */
typealias MenuItemWrapper = androidx.appcompat.view.menu.MenuItemWrapperICS
