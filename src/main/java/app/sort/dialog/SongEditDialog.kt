package app.sort.dialog

/** The song's information sheet (argument "value_song"), under the name the playlist screen opens it by. */
typealias SongEditDialog = SongInfoFragment
