package songprovider

/** The MediaStore track query, as the Hilt wiring provides it (`localSongProvider`), under the name these callers import. */
typealias LocalSongProvider = app.media.TrackQuery
