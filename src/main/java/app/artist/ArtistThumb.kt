package app.artist

import app.model2.Artist
import app.model2.ArtistThumb

/** The cover key of the artist shown in the detail screen (the chosen cover is looked up by name). */
fun Artist.thumb(): ArtistThumb = ArtistThumb(name, songs.size, "")
