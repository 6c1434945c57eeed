package X6

/**
 * The simple editor sheet and its loader step, under the package the switch callbacks import
 * them from.
 */
typealias DispatchRunnable = app.ui.hilt.DispatchRunnable
typealias VisualizerSimpleEditorSheet = app.ui.hilt.VisualizerSimpleEditorSheet
