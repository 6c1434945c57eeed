package app.search2

import app.player.MusicViewModel
import app.ui.base.BaseDetailFragment

/*
 * The activity-wide player view model (BaseDetailFragment.playerViewModel) under the name(s) this
 * package's screens reach it by; its members play, queue and store what the screens hand over.
 */

/** The player view model, as the search pages call it. */
internal fun BaseDetailFragment<*>.musicViewModel(): MusicViewModel = playerViewModel

/** The player view model, as the album and artist search pages queue songs and hand them to the playlist sheet through it. */
internal val BaseDetailFragment<*>.queueAdapter: MusicViewModel
    get() = playerViewModel
