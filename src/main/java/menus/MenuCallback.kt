package menus

/** appcompat's callback of a menu presenter: a menu closed, or a submenu opened. */
typealias MenuCallback = androidx.appcompat.view.menu.MenuPresenter.Callback
