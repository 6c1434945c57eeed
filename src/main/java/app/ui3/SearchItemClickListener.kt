package app.ui3

import android.view.View
import androidx.lifecycle.b0_2
import app.model2.SearchHistoryItem
import app.search.SearchFragment
import app.search3.SaveSearchQueryTask
import coroutine.CoroutineLauncher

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
                dialogSearch.setQuery(searchHistory.keyword, true)
            }

            else -> {
                val viewModel = (owner.listener as SearchFragment).viewModel
                viewModel.searchState.j(false)
                viewModel.resultState.j(false)
                // Both states are set false before the task is launched, so the views observing
                // them update before the saved queries change.
                CoroutineLauncher.launch(b0_2.h(viewModel), null, SaveSearchQueryTask(viewModel, item, null), 3)
            }
        }
    }

}
