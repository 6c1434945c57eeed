package p

/** The appcompat menu model under its short name. */
typealias m_2 = androidx.appcompat.view.menu.MenuBuilder
