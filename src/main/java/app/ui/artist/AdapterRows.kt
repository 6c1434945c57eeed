package app.ui.artist

import app.ui.base.SongListAdapter

/**
 * Shows [rows] (the artists) in place of the adapter's rows; true when the rows changed, false when
 * they were the same already. Null keeps the rows and draws them again (the page became visible):
 * false, since the rows did not change.
 */
fun SongListAdapter.resetData(rows: List<Any?>?): Boolean {
    if (rows == null) {
        notifyDataSetChanged()
        return false
    }
    val newRows = rows.filterNotNull()
    if (newRows == items) return false
    submitList(newRows)
    return true
}
