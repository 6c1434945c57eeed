package app.view

import app.model2.Artist

/** A screen that lists artists: a tapped row opens that artist. */
interface ArtistView {
    fun onArtistClick(artist: Artist)
}
