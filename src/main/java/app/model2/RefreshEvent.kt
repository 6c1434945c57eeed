package app.model2

/**
 * Sent by the queue sheet after its button stepped the repeat mode: a mode change, so the player's
 * PlayingModeEvent subscriber takes it (EventBus hands an event to its supertypes' subscribers).
 */
class RefreshEvent : model.PlayingModeEvent() {
    override fun toString(): String = "RefreshEvent()"
}
