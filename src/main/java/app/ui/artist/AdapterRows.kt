package app.ui.artist

import app.ui.base.SongListAdapter

/**
 * Shows [rows] (the artists, none for null) in place of the adapter's rows; true when the rows
 * changed, false when they were the same already.
 */
fun SongListAdapter.resetData(rows: List<Any?>?): Boolean {
    val newRows = rows?.filterNotNull().orEmpty()
    if (newRows == items) return false
    submitList(newRows)
    return true
}
