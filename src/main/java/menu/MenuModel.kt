package menu

/** The appcompat menu model a panel's menu presenter reports on. */
typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder
