// Stand-in for Crashlytics' Settings.SessionData (firebase-crashlytics is not served here).
package session

/** Session limits from the remote settings: custom exception events per session, sessions kept. */
class SessionConfig(
    @JvmField val maxCustomExceptionEvents: Int,
    @JvmField val maxCompleteSessionsCount: Int,
)
