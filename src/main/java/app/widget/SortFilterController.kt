package app.widget

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.model2.SortOption
import app.sort.dialog.SortSongBottomSheet
import app.ui11.FilterHelper
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ToolFilterBinding

/**
 * The sort bar of a song list (the "filter" include) as the folder detail screen drives it: its
 * title names the current sort key, and a tap opens the sort sheet ([SortSongBottomSheet]) over
 * the screen that holds the bar; the screen, a ConfirmSortListener, gets the chosen sort.
 */
class SortFilterController {
    private val filter = FilterHelper()
    private var binding: ToolFilterBinding? = null
    private var sort = SortOption(0, 102, true)

    fun setup(binding: ToolFilterBinding, activity: Activity) {
        this.binding = binding
        filter.bindFilter(binding, activity)
    }

    /** [imageTypeSort] is the sort icon, [imageIsAsc] the grid/list icon (shown when [isShow]). */
    fun configureFilter(title: String, imageTypeSort: Int, imageIsAsc: Int, backgroundColor: Int, isShow: Boolean) {
        filter.setupFilter(title, imageTypeSort, imageIsAsc, isShow, backgroundColor)
    }

    /** Shows the bar with its current title and icons. */
    fun show() {
        binding?.root?.visible()
        filter.update()
    }

    /** The list is sorted by [code] (101 title, 102 date added, 104 song number, 105 duration). */
    fun setSort(code: Int) {
        sort = SortOption(sort.type, code, sort.ascending)
        filter.setSortType(code)
    }

    fun getCurrentSort(): SortOption = SortOption(sort)

    /** The sort keys the songs page offers (title, date added, duration), each with the current direction. */
    @Suppress("UNUSED_PARAMETER")
    fun getDefaultSortOptions(context: Context): List<SortOption> =
        listOf(101, 102, 105).map { SortOption(sort.type, it, sort.ascending) }

    /**
     * Opens the sort sheet for [current] over the screen holding the bar; [options] are the keys
     * the sheet offers for the songs page.
     */
    @Suppress("UNUSED_PARAMETER")
    fun showOptions(options: List<SortOption>, current: SortOption) {
        val root: View = binding?.root ?: return
        val host: Fragment = try {
            FragmentManager.findFragment(root)
        } catch (e: IllegalStateException) {
            return
        }
        val sheet = SortSongBottomSheet()
        sheet.arguments = bundleOf("value_sort" to current)
        host.showChildDialog(sheet)
    }
}
