package app.actions

/**
 * The option button of an editor row; kind 7 (a layer row: holder, adapter, layer) opens the
 * layer's popup menu. The cases live in P6.EditorActionCallback.
 */
typealias OptionClickAction = P6.EditorActionCallback
