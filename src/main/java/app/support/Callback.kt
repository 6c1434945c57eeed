package app.support

/** A click callback that is handed the clicked view (null when there is none). */
typealias Callback = (android.view.View?) -> Unit
