package app.album.detail

import app.player.MusicViewModel
import app.ui.base.BaseDetailFragment

/*
 * The activity-wide player view model (BaseDetailFragment.playerViewModel) under the name(s) this
 * package's screens reach it by; its members play, queue and store what the screens hand over.
 */

/** The player view model, as the album screen calls it for playing and queueing. */
internal fun BaseDetailFragment<*>.playlistManager(): MusicViewModel = playerViewModel
