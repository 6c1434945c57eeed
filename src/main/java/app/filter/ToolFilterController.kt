package app.filter

import android.app.Activity
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ToolFilterBinding

/**
 * The sort/search bar above a song list (the "filter" include, [ToolFilterBinding]): the current
 * sort's name (tvTitle) with the sort icon (ivFilter), and a search button (ivButton2).
 * [screen] is the code of the list screen that owns the bar (18: playlist detail).
 */
class ToolFilterController(val screen: Int) {
    lateinit var binding: ToolFilterBinding
        private set
    private var activity: Activity? = null

    private var title: String = ""
    private var filterRes: Int = 0
    private var searchRes: Int = 0
    private var containerColor: Int? = null
    private var showSearch: Boolean = false

    fun bind(binding: ToolFilterBinding, activity: Activity) {
        this.binding = binding
        this.activity = activity
    }

    /**
     * [title] names the sort, [filterRes] is the sort icon, [searchRes] the search icon (shown when
     * [showSearch]); [containerColor], when given, is the bar's background.
     */
    fun setup(title: String, filterRes: Int, searchRes: Int, containerColor: Int?, showSearch: Boolean) {
        this.title = title
        this.filterRes = filterRes
        this.searchRes = searchRes
        this.containerColor = containerColor
        this.showSearch = showSearch
    }

    /** Shows the stored title, icons and colour on the bound views. */
    fun refresh() {
        if (!::binding.isInitialized) return
        binding.tvTitle.text = title
        if (filterRes != 0) binding.ivFilter.setImageResource(filterRes)
        binding.ivButton1.gone()
        if (showSearch) {
            if (searchRes != 0) binding.ivButton2.setImageResource(searchRes)
            binding.ivButton2.visible()
        } else {
            binding.ivButton2.gone()
        }
        containerColor?.let { binding.cslToolbar.setBackgroundColor(it) }
    }

    /** [action] runs when the search button is tapped. */
    fun setOnSearchListener(action: () -> Any?) {
        if (!::binding.isInitialized) return
        binding.ivButton2.onAvoidDoubleClick { action() }
    }
}
