package app.ui7

/**
 * Parent of [DeleteArtistDialog]; called when the user confirms the deletion.
 */
interface OnDeleteArtistListener {
    fun onDeleteArtist()
}
