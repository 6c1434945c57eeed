package controller

/** The editor canvas's layer controller (its undo/redo history of layers), built for the screen. */
typealias ScreenController = app.history.LayerHistory
