package app.album

import app.ui.base.SongListAdapter

/**
 * Shows [rows] (the albums, none for null) in place of the adapter's rows; true when the rows
 * changed, false when they were the same already.
 */
fun SongListAdapter.setData(rows: List<Any?>?): Boolean {
    val newRows = rows?.filterNotNull().orEmpty()
    if (newRows == items) return false
    submitList(newRows)
    return true
}

/** Adds one row (an album) at the end of the adapter. */
fun SongListAdapter.add(row: Any) {
    items.add(row)
    notifyItemInserted(items.size - 1)
}
