package app.event

import app.model2.JalveMex

/**
 * What happened to one store theme, sent over EventBus; the theme screens receive the base type
 * and tell the kinds apart.
 */
abstract class ThemeEvent(val jalveMex: JalveMex)

class ThemeRemovedEvent(jalveMex: JalveMex) : ThemeEvent(jalveMex)

class ThemeDeselectedEvent(jalveMex: JalveMex) : ThemeEvent(jalveMex)

class ThemeSelectedEvent(jalveMex: JalveMex) : ThemeEvent(jalveMex)

/** The theme's download advanced to [progress] percent. */
class ThemeProgressEvent(visualizerInformation: JalveMex, val progress: Int) : ThemeEvent(visualizerInformation) {
    val visualizerInformation: JalveMex
        get() = jalveMex
}

/** All the theme's files are downloaded. */
class ThemeDownloadedEvent(visualizerInformation: JalveMex) : ThemeEvent(visualizerInformation) {
    val visualizerInformation: JalveMex
        get() = jalveMex
}
