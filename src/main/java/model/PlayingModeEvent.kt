package model

/** Sent after the repeat or shuffle mode changed, so the player shows the new mode. */
open class PlayingModeEvent {
    override fun toString(): String = "PlayingModeEvent()"
}
