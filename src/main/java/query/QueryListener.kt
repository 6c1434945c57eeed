package query

import androidx.appcompat.widget.SearchView

/**
 * A search box listener (the search screen's SearchView) that hands the typed and the submitted
 * query on to [onQueryChange] and [onQuerySubmit]. Both return false to SearchView, so it keeps its
 * own behaviour (the keyboard closes on submit).
 */
interface QueryListener : SearchView.OnQueryTextListener {
    fun onQuerySubmit(query: String?)

    fun onQueryChange(query: String?)

    override fun onQueryTextSubmit(query: String?): Boolean {
        onQuerySubmit(query)
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        onQueryChange(newText)
        return false
    }
}
