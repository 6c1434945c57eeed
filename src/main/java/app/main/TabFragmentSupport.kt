package app.main

import app.player.MusicViewModel

/** The player view model the tabs share with their host (the main screen). */
val BaseViewBindingFragment<*>.viewModel: MusicViewModel
    get() = playerViewModel

/** The page the main tab host shows now (it publishes the page's fragment on each change). */
val MusicViewModel.uiEvent
    get() = currentSong
