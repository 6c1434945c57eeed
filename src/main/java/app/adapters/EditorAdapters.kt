package app.adapters

/** The simple editor's picture list (ModelSelector), under the name it imports. */
typealias EditableAdapter = app.editor.ImageSimpleEditorAdapter

/** The simple editor's text list (EditableRecyclerHolder), under the name it imports. */
typealias EditableListAdapter = app.editor.TextEditorAdapter
