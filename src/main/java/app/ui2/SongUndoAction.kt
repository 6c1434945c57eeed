package app.ui2

/**
 * The undo action of the playlist screen's "add to queue" snackbar: the same click listener class as
 * the library screens, selected by kind (kind 2: posts the queued song to the screen's undo channel).
 */
typealias SongUndoAction = AvoidDoubleClickListener
