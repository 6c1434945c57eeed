package home

/** The home tab, under the name MainActivity imports. */
typealias HomeFragment = app.home.HomeFragment
