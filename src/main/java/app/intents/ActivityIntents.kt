package app.intents

/** The screen intents under the name the folder detail screen's click router imports. */
typealias ActivityIntents = app.navigation.ActivityIntents
