package app.ui3

import android.view.View
import androidx.lifecycle.viewModelScope
import app.model2.SearchHistoryItem
import app.search.SearchFragment
import app.search3.removeSearchQuery
import kotlinx.coroutines.launch

class SearchItemClickListener(
    val owner: ItemAdapter,
    val item: SearchHistoryItem,
    val type: Int
) : View.OnClickListener {

    /**
     * The same listener class serves both the row and its delete icon; type 0 is the row tap,
     * anything else is the delete icon.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val searchHistory = item
                val dialogSearch = (owner.listener as SearchFragment).binding.svAllTab
                // Passing true submits the query, so tapping a history entry reruns that search
                // rather than only filling the box.
                dialogSearch.setQuery(searchHistory.note, true)
            }

            else -> {
                val viewModel = (owner.listener as SearchFragment).getViewModel()
                viewModel.loadingLiveData.postValue(false)
                viewModel.errorLiveData.postValue(false)
                // Both states are set false before the task is launched, so the views observing
                // them update before the saved queries change.
                // removeSearchQuery deletes the entry from the history table, then reloads.
                viewModel.viewModelScope.launch { viewModel.removeSearchQuery(item) }
            }
        }
    }

}
