package app.intent

/** The screen intents under the name the artists tab's callbacks import (see app.navigation.ActivityIntents). */
typealias ActivityIntents = app.navigation.ActivityIntents
