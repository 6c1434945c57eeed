package ui.menu

import androidx.appcompat.widget.SearchView

/**
 * A SearchView listener that hands each change of the typed text to [onQueryChanged]. A submitted
 * query is left to SearchView (false), so it closes the keyboard itself.
 */
interface QueryTextListener : SearchView.OnQueryTextListener {
    fun onQueryChanged(query: String?)

    override fun onQueryTextChange(newText: String?): Boolean {
        onQueryChanged(newText)
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean = false
}
