package actions

/**
 * The undo action of the artist detail screen's "add to queue" snackbar, the library click listener
 * under the name the artist screen imports (kind 22: one song, kind 23: the artist's songs).
 */
typealias UndoQueueAction = app.ui2.AvoidDoubleClickListener
