package app.addsong

/** A song list that opens the add-to-playlist sheet for its songs, under the name the songs tab implements. */
typealias AddSongsSelection = AddSongListener
