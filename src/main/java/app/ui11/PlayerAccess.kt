package app.ui11

import app.player.MusicViewModel
import app.ui.base.BaseDetailFragment

/*
 * The activity-wide player view model (BaseDetailFragment.playerViewModel) under the name this
 * package's screens reach it by; its members play, queue and store what the screens hand over.
 */

/** The player view model, as the folders tab reads it (folders, permission, scanning, queueing). */
internal val BaseDetailFragment<*>.mainViewModel: MusicViewModel
    get() = playerViewModel
