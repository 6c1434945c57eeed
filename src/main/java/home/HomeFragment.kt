package home

/** The main screen (the tab host whose first page is the home tab), under the name MainActivity imports. */
typealias HomeFragment = app.main.MainFragment
