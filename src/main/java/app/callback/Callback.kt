package app.callback

/** A click callback of the store's rows: receives the clicked item (a theme, banner or category). */
typealias Callback = (Any?) -> Unit
