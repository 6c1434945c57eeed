package main

/**
 * The main screen's view model: the activity-wide music view model that the music screens share
 * (they read it with activityViewModels), under the name MainActivity imports.
 */
typealias MainViewModel = app.player.MusicViewModel
