package layerlist

/**
 * The editor screens that list the preset's models and text layers: the property editor, whose
 * editorViewModel knows the model selected on the canvas.
 */
typealias ModelListDialog = app.propeditor.PropEditorFragment

typealias TextLayerListDialog = app.propeditor.PropEditorFragment
