package app.model2

/** Sent after a song's data changed (cover, tags), so lists that show it reload. */
class RefreshEvent {
    override fun toString(): String = "RefreshEvent()"
}
