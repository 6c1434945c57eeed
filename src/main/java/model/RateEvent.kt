package model

/** Asks the main screen to offer the rating dialog. */
class RateEvent {
    override fun toString(): String = "RateEvent()"
}
