package navigation

/** The screen intents under the name the albums tab imports. */
typealias ActivityIntents = app.navigation.ActivityIntents
