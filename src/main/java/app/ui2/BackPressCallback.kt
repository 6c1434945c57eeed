package app.ui2

/** The back-press router under the name the playlist detail screen imports (kind 3 = its back press). */
typealias BackPressCallback = BackPressHandler
