package search

/** The add-to-playlist sheet, whose search view searches the playlists. */
typealias SearchFragment = app.addsong.AddOneSongToPlaylistFragment
