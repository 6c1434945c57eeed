/*
 * Applies each LiveData value from SearchFragment's observers according to action, with visibility
 * 0 as VISIBLE and 8 as GONE. Loading and query values switch between the history and result
 * panels. List values replace the matching collection in SearchViewModel, and any other action
 * treats the value as the history list. searchCount links the branches: the query branch sets it
 * to firstPage for a non-empty query and to 0 for an empty one, and the history branch changes
 * panels only while it is 0.
 */
package app.search

import androidx.lifecycle.viewModelScope
import app.search3.reloadSearchHistory
import kotlinx.coroutines.launch

/** LiveData callback of [SearchFragment]; [action] selects which value it handles. */
class SearchObserver(
    val fragment: SearchFragment,
    val action: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (action) {
            0 -> {
                // Only true triggers a history reload; false does nothing.
                if (o as Boolean) {
                    val viewModel = fragment.getViewModel()
                    viewModel.viewModelScope.launch { viewModel.reloadSearchHistory() }
                }
            }
            1 -> {
                val query = o as String?
                fragment.requireBinding().tvNoRecentSearches.visibility = 8
                if (query!!.length > 0) {
                    fragment.getViewModel().searchCount = fragment.getViewModel().firstPage
                    fragment.requireBinding().cslSearchHistory.visibility = 8
                    fragment.requireBinding().cslResultSearch.visibility = 0
                } else {
                    val viewModel = fragment.getViewModel()
                    viewModel.searchCount = 0
                    fragment.requireBinding().cslSearchHistory.visibility = 0
                    fragment.requireBinding().cslResultSearch.visibility = 8
                }
            }
            // ArrayList copies the list, so the view model holds its own list rather than the
            // LiveData value.
            2 -> fragment.getViewModel().songs = ArrayList(o as List<Nothing>)
            3 -> fragment.getViewModel().albums = ArrayList(o as List<Nothing>)
            4 -> fragment.getViewModel().artists = ArrayList(o as List<Nothing>)
            5 -> fragment.getViewModel().playlists = ArrayList(o as List<Nothing>)
            6 -> fragment.getViewModel().folders = ArrayList(o as List<Nothing>)
            else -> {
                val list = o as ArrayList<Nothing>?
                if (list != null) {
                    val adapter = fragment.searchHistoryAdapter
                    adapter.submit(list)
                    val searchCount = fragment.getViewModel().searchCount
                    if (searchCount == 0) {
                        if (list.size > 0) {
                            fragment.requireBinding().cslSearchHistory.visibility = 0
                            fragment.requireBinding().cslResultSearch.visibility = 0
                            fragment.requireBinding().tvNoRecentSearches.visibility = 8
                            // With history present, errorLiveData true shows the result panel
                            // instead of the history panel; otherwise the history panel shows.
                            if (fragment.getViewModel().errorLiveData.value == true) {
                                fragment.requireBinding().cslSearchHistory.visibility = 8
                            } else {
                                fragment.requireBinding().cslResultSearch.visibility = 8
                            }
                        } else {
                            fragment.requireBinding().cslSearchHistory.visibility = 8
                            fragment.requireBinding().cslResultSearch.visibility = 8
                            // An empty history hides both panels and shows only the
                            // no-recent-searches text.
                            fragment.requireBinding().tvNoRecentSearches.visibility = 0
                        }
                    }
                }
            }
        }
        return Unit
    }
}
