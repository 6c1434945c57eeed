package app.ui.artist

import app.player.MusicViewModel
import app.ui.base.BaseDetailFragment

/*
 * The activity-wide player view model (BaseDetailFragment.playerViewModel) under the name(s) this
 * package's screens reach it by; its members play, queue and store what the screens hand over.
 */

/** The player view model, as the artists tab reads it. */
internal val BaseDetailFragment<*>.playbackViewModel: MusicViewModel
    get() = playerViewModel
