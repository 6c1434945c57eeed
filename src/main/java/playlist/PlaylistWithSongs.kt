package playlist

/** A playlist with its songs (app.database.PlaylistEntry), under the name these callers import. */
typealias PlaylistWithSongs = app.database.PlaylistEntry
