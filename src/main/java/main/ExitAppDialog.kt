package main

/** The quit dialog of the main screen, under the name MainActivity imports. */
typealias ExitAppDialog = app.player.QuitDialogFragment
