/*
 * Turns a view click into one of three actions, acting only through the owning SearchFragment and
 * its SearchViewModel. SearchFragment creates one instance per control in setupListeners, each
 * with a fixed action code.
 */
package app.search

import androidx.core.os.bundleOf
import app.search3.loadSearchHistory
import kotlinx.coroutines.launch
import android.view.View
import androidx.lifecycle.viewModelScope
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.backStackPress
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import app.sort.dialog.SortSongBottomSheet

/**
 * Click handler for the search screen: 0 = back button, 1 = clear all searches,
 * anything else = open the sort sheet.
 */
class FilterClickListener(
    val fragment: SearchFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.backStackPress()
            1 -> {
                val viewModel = fragment.getViewModel()
                // Both flags are posted false first, so panels that react to loading or error see
                // a cleared state before the history load is launched in the view model's scope.
                viewModel.loadingLiveData.postValue(false)
                viewModel.errorLiveData.postValue(false)
                viewModel.viewModelScope.launch { viewModel.loadSearchHistory() }
            }
            else -> {
                val sortOption = fragment.getViewModel().sortOption
                val sortSongBottomSheet = SortSongBottomSheet()
                // The current sort option is passed in the arguments under value_sort, so the
                // sheet opens with the choice last stored by SearchFragment.onSortConfirmed.
                sortSongBottomSheet.arguments = bundleOf(Pair("value_sort", sortOption))
                fragment.showChildDialog(sortSongBottomSheet)
            }
        }
    }
}
