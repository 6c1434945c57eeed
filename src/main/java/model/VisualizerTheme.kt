package model

/** A store theme (the detail screen's argument "arg_theme"). */
typealias VisualizerTheme = app.model2.JalveMex
