package song

/** The songs view model (device songs, sorted), under the name MainActivity imports. */
typealias SongViewModel = app.viewmodel.songs.SongViewModel
