package models

/** The loading whale drawn at the centre of the editor canvas. */
typealias CenteredModel = app.visualization2.WhaleModel

/** Draws the selected model's edit handles with the canvas's batch, scale and assets. */
typealias ModelRenderer = app.visualization2.ModelEditor
