package widgets

import androidx.appcompat.widget.SearchView

/**
 * A SearchView listener that hands each change of the typed text to [onQueryChanged] and a
 * submitted query to [onQuerySubmitted]. Both return false to SearchView, so it keeps its own
 * behaviour (suggestions, the keyboard closing on submit).
 */
interface QueryTextListener : SearchView.OnQueryTextListener {
    fun onQueryChanged(text: String?)

    fun onQuerySubmitted(text: String?)

    override fun onQueryTextChange(newText: String?): Boolean {
        onQueryChanged(newText)
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        onQuerySubmitted(query)
        return false
    }
}
