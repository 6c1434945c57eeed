package app.lifecycle

/** A provider of menu items that host.AndroidAssets shows while its owner is resumed (StateObserver). */
typealias Observer = androidx.core.view.MenuProvider
