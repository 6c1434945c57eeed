package app.model2

/** Sent when a screen that hid the player's detail sheet closes, so the sheet may show again. */
enum class AllowShowDetailEvent {
    EVENT_ALLOW_SHOW_DETAIL
}

/** The same event under the name some screens post it with. */
typealias EventNames = AllowShowDetailEvent
