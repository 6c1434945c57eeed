package app.playlist2

import app.ui2.BackPressHandler as BackPressRouter

/** The system back on the create/rename playlist page (BackPressHandler's kind 4). */
internal fun BackPressHandler(fragment: CreatePlaylistFragment) = BackPressRouter(4, fragment)
