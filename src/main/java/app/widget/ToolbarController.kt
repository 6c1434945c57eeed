package app.widget

/** The screen toolbar helper, under the name the folder detail screen imports. */
typealias ToolbarController = app.toolbar.ToolbarController
