package app.ui.adapter3

/** The simple editor's picture grid: its rows are file paths, the picked one is `selectedPath`. */
typealias TextSelectAdapter = app.editor.ImageSelectorSimpleAdapter

/** The simple editor's list of picture models; the picked one is `selected`. */
typealias ModelSelectAdapter = app.editor.ImageSimpleEditorAdapter

/** The simple editor's list of text models; the picked one is `selectedView`. */
typealias BitmapTextAdapter = app.editor.TextEditorAdapter
