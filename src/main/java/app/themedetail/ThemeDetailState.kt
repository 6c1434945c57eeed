package app.themedetail

import ha.m_2

/** The state of the store's theme-detail request, as the detail screen draws it. */
sealed class ThemeDetailState {
    /** The request is running. */
    object Loading : ThemeDetailState()

    /** The request or its parsing failed. */
    object Failed : ThemeDetailState()

    /** The detail arrived: [result].x is the theme, [result].y its similar themes. */
    class Loaded(val result: m_2) : ThemeDetailState()
}
