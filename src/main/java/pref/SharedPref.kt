package pref

/** The app's preferences (the "preference_file_key" file), under the name some screens import. */
typealias SharedPref = app.media.PlayerPrefs
