package app.ui.artist2

import app.model2.Artist
import app.model2.ArtistThumb

/** The cover key of an artist row: its name and song count; no chosen cover path (looked up by name). */
fun Artist.artistThumb(): ArtistThumb = ArtistThumb(name, songs.size, "")
