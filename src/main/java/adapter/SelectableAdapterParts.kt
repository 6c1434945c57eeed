package adapter

import app.list.click.SelectableAdapter

/** Selects the row at [position]: rebinds the old and new rows and tells the change listener. */
fun SelectableAdapter.onItemSelected(position: Int) {
    setSelectedPosition(position)
}
