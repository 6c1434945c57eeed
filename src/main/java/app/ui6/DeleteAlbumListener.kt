package app.ui6

/**
 * Parent of [DeleteAlbumDialog]; called when the user confirms the deletion.
 */
interface DeleteAlbumListener {
    fun onDeleteConfirmed()
}
