package app.listmenu

/** Hears the model picked in the simple editor's picture list. */
typealias ListPopupHandler = modelpicker.ModelPicker
