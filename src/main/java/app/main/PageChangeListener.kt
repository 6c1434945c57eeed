package app.main

/** The pager callback of the main tab host (keeps the bottom navigation in step). */
typealias PageChangeListener = MainPageChangeListener
