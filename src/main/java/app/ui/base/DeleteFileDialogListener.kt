package app.ui.base

/**
 * Host of a delete-song dialog (its parent fragment or activity): told when the user confirms the
 * delete.
 */
interface DeleteFileDialogListener {
    fun onConfirmDelete()
}
