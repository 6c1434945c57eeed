package intro

/**
 * The last step of the first run: the light/dark theme choice (CallbackDispatcher kind 20 marks the
 * app as opened and goes on to the main screen from it).
 */
typealias IntroFragment = app.theme.ThemeSelectFragment
