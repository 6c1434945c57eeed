package app.model2

/** Sent when a user rates the app below four stars: the main screen opens the feedback form. */
class RateAppEvent {
    override fun toString(): String = "RateAppEvent()"
}
