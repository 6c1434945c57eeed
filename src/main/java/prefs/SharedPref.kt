package prefs

/** The app's preferences, under the name the visualizer store's view models import. */
typealias SharedPref = app.media.PlayerPrefs
