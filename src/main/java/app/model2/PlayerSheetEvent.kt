package app.model2

/** Asks the main screen to expand the player sheet. */
enum class PlayerSheetEvent {
    EXPAND
}

/** The same event under the name some screens post it with. */
typealias PlayerAction = PlayerSheetEvent
