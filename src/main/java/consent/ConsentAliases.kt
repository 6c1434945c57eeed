package consent

/** The app's preferences, where "can_request_ads" holds the stored consent answer. */
typealias ConsentPreferences = app.media.PlayerPrefs
