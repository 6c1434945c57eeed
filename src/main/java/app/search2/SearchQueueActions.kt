package app.search2

import app.ui.base.BaseDetailFragment
import com.google.android.material.snackbar.Snackbar

/*
 * What the album and artist search pages use after they changed the play queue.
 */

/** The material snackbar, as the search pages name it. */
typealias SnackbarCompat = Snackbar

/**
 * The undo action of the search pages' "add to queue" snackbar: the library click listener
 * (kind 5: album search page, kind 6: artist search page; both post the name to the page's undo channel).
 */
typealias CoverListenerAction = app.ui2.AvoidDoubleClickListener

/** A follow-up a search page dispatches through [onPlayAction]. */
sealed class DispatchedAction {
    /** Shows [fragment]'s play queue again, after songs were put into it. */
    class Reload(val fragment: BaseDetailFragment<*>) : DispatchedAction()
}

/**
 * Runs [action]. A reload is posted to the page's view, so it reads the queue after the songs
 * handed over just before have been taken in.
 */
internal fun BaseDetailFragment<*>.onPlayAction(action: DispatchedAction) {
    when (action) {
        is DispatchedAction.Reload -> {
            val target = action.fragment
            val view = target.view ?: return
            view.post {
                if (target.isAdded) target.playerViewModel.getCurrentQueue()
            }
        }
    }
}
