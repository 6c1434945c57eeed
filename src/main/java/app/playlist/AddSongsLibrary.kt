package app.playlist

import app.model2.Song

/**
 * Hands these songs (the device's songs) to the add-songs screen's view model, which lists those
 * matching its search in its sort. Runs on the main thread (the view model scope's dispatcher).
 */
fun List<Song>.filterSongs(viewModel: AddSongViewModel) {
    viewModel.setLibrary(this)
}
