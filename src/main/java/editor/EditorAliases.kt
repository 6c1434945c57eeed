package editor

/** The prop editor's pieces under the package the editor screens import them from. */
typealias ConsentManager = N3.ConsentManager
typealias EditProp = app.visualizer3.EditProp
typealias ModelSelector = app.visualizer3.ModelSelector
typealias TextParams = app.visualizer3.TextParams
