package editor

/** The visualizer's simple editor sheet (bsdf_simple_editor), as the player panel names it. */
typealias SimpleEditorDialog = app.ui.hilt.VisualizerSimpleEditorSheet
