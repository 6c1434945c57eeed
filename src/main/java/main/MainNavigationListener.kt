package main

/** The main screen's bottom-navigation listener under the name MenuDispatcher imports. */
typealias MainNavigationListener = app.main.BottomNavListener
