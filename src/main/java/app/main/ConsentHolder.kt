package app.main

/** The app's consent state (UMP), under the name the main host's helpers use. */
typealias ConsentHolder = app.ads.ConsentHolder
