package app.songlist

import app.player.MusicViewModel

/**
 * The cover dialog's view model as [ThumbClickListener] reads it: the listener was written against
 * the dialog's lazy view model (`viewModel.value`); the dialog now hands out the view model itself,
 * so its value is the view model.
 */
internal val MusicViewModel.value: MusicViewModel
    get() = this
