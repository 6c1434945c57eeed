package app.state

import app.themedetail.ThemeDetailState

/** The store view model's names for the theme-detail states. */
typealias LoadSuccess = ThemeDetailState.Loaded

@JvmField
val LoadError: ThemeDetailState = ThemeDetailState.Failed

@JvmField
val Loading: ThemeDetailState = ThemeDetailState.Loading
