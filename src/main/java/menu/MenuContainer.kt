package menu

/** The appcompat menu model (a toolbar's or action bar's menu). */
typealias MenuContainer = androidx.appcompat.view.menu.MenuBuilder
