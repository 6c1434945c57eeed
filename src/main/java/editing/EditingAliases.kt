package editing

// The visualizer editor's classes under the names app.sidesheet.TaskRunnable imports.

typealias EditProp = app.visualizer3.EditProp
typealias ModelSelector = app.visualizer3.ModelSelector
