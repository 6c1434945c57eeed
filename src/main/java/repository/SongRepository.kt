package repository

/**
 * The song repository over MediaStore (songs, albums, artists, folders, the home playlists), as
 * the Hilt wiring provides it (`songRepository`), under the name these callers import.
 */
typealias SongRepository = app.playback.viewmodel.PlaybackViewModel
