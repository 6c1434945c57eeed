package model

/** Sent after the user picked another app theme. */
class ThemeChangedEvent {
    override fun toString(): String = "ThemeChangedEvent()"
}
