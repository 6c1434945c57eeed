package app.search

import app.playback.viewmodel.PlaybackViewModel

/** The library (songs, albums, artists, playlists, folders) whose lists the search tabs filter. */
fun SearchFragment.getMainViewModel(): PlaybackViewModel = playerViewModel.songRepository

/** Shows [list] (the search history) in place of the adapter's rows. */
fun app.ui.base.SongListAdapter.submit(list: List<Any?>?) = submitList(list)
