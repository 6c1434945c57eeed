package home

/**
 * The home screen that MainActivity opens first: while it is on top the mini player and the
 * bottom navigation show (MainActivity.updateBottomUiState).
 */
typealias HomeTabFragment = app.main.MainFragment
