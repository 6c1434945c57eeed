package app.ui7

import app.model2.Artist
import app.model2.OptionItem

/**
 * Parent of the artist option sheet ([OptionArtistDialogFragment]); gets the picked option with
 * the artist it was opened for.
 */
interface OnOptionArtistListener {
    fun onArtistOptionSelected(option: OptionItem, artist: Artist)
}
