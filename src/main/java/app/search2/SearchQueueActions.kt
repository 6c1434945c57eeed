package app.search2

import com.google.android.material.snackbar.Snackbar

/*
 * What the album and artist search pages use for their "add to queue" snackbar.
 */

/** The material snackbar, as the search pages name it. */
typealias SnackbarCompat = Snackbar

/**
 * The undo action of the search pages' "add to queue" snackbar: the library click listener
 * (kind 5: album search page, kind 6: artist search page; both post the name to the page's undo channel).
 */
typealias CoverListenerAction = app.ui2.AvoidDoubleClickListener
