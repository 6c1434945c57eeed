package state

import app.themedetail.ThemeDetailState

/** The theme-detail states under the names the request handler posts. */
object LoadState {
    @JvmField
    val LOADING: ThemeDetailState = ThemeDetailState.Loading

    @JvmField
    val FAILED: ThemeDetailState = ThemeDetailState.Failed
}
