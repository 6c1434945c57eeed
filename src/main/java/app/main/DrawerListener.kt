package app.main

/** The drawer listener of the main tab host (hides the player while the drawer opens). */
typealias DrawerListener = MainDrawerListener
