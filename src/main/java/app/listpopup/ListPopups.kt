package app.listpopup

/** The simple editor's list of picture models (a tap picks the model). */
typealias ListPopup = app.editor.ImageSimpleEditorAdapter

/** The simple editor's list of text models (a tap picks the text). */
typealias ListDropdownPopup = app.editor.TextEditorAdapter
