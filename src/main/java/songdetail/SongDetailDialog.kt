package songdetail

/** The song information sheet (reads the song under "value_song"), as MainActivity names it. */
typealias SongDetailDialog = app.sort.dialog.SongInfoFragment
