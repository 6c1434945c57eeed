package navigation

/** The back-press handler under the name the artist detail screen implements. */
typealias BackNavigationListener = app.navigation.BackPressListener
