package app.sessions

/** One app-session event for the sessions backend: what happened, in which session, and when. */
class SessionEvent(
    val eventType: String,
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val timestampUs: Long
)
