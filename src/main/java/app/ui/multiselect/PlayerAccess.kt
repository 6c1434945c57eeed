package app.ui.multiselect

import app.player.MusicViewModel
import app.ui.base.BaseDetailFragment

/*
 * The activity-wide player view model (BaseDetailFragment.playerViewModel) under the name(s) this
 * package's screens reach it by; its members play, queue and store what the screens hand over.
 */

/** The player view model, as the multi-select screen's click listener reads it. */
internal val BaseDetailFragment<*>.musicViewModel: MusicViewModel
    get() = playerViewModel
