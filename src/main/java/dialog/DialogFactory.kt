package dialog

/** The loading-dialog and blur helpers, under the name the editor handlers import. */
typealias DialogFactory = app.util.DialogFactory
