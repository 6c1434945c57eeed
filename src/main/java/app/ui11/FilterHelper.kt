package app.ui11

import android.app.Activity
import android.content.res.ColorStateList
import app.res.StringResources
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ToolFilterBinding

/**
 * The sort bar above a library list (the "filter" include, [ToolFilterBinding]): its title names
 * the current sort, its icon opens the sort sheet (the screen listens on cslActionFilter), and
 * the optional right button (ivButton2) switches between grid and list.
 *
 * Use: [bindFilter], [setupFilter], then [update]; [setSortType] whenever the sort changes.
 */
class FilterHelper {
    var binding: ToolFilterBinding? = null
        private set
    private var activity: Activity? = null

    private var title: String = ""
    private var filterRes: Int = 0
    private var checkOffRes: Int = 0
    private var isUpDown: Boolean = false
    private var containerColor: Int? = null

    fun bindFilter(binding: ToolFilterBinding, activity: Activity) {
        this.binding = binding
        this.activity = activity
    }

    /**
     * [filterRes] is the sort icon, [checkOffRes] the icon of the grid/list button, shown only
     * when [isUpDown] is true; [containerColor], when given, is the bar's background.
     */
    fun setupFilter(
        title: String,
        filterRes: Int,
        checkOffRes: Int,
        isUpDown: Boolean,
        containerColor: Int? = null
    ) {
        this.title = title
        this.filterRes = filterRes
        this.checkOffRes = checkOffRes
        this.isUpDown = isUpDown
        this.containerColor = containerColor
    }

    /** Shows the stored title, icons and colour on the bound views. */
    fun update() {
        val binding = binding ?: return
        binding.tvTitle.text = title
        if (filterRes != 0) binding.ivFilter.setImageResource(filterRes)
        binding.ivButton1.gone()
        if (isUpDown) {
            if (checkOffRes != 0) binding.ivButton2.setImageResource(checkOffRes)
            binding.ivButton2.visible()
        } else {
            binding.ivButton2.gone()
        }
        containerColor?.let { binding.cslToolbar.setBackgroundColor(it) }
        // the sort words and icons on a bg_blur row are light, as the toolbar's
        activity?.wordsOnBlur(containerColor)?.let {
            binding.tvTitle.setTextColor(it)
            binding.ivFilter.imageTintList = ColorStateList.valueOf(it)
            binding.ivButton2.imageTintList = ColorStateList.valueOf(it)
        }
    }

    /**
     * Names the sort key in the title (101 title, 102 date added, 104 song number, 105 duration,
     * as the lists' sort handlers name them); any other key keeps the current title.
     */
    fun setSortType(sortBy: Int) {
        val activity = activity ?: return
        val text = when (sortBy) {
            101 -> StringResources.sort_alphabetical
            102 -> StringResources.sort_time_added
            104 -> StringResources.sort_song_number
            105 -> StringResources.sort_duration
            else -> return
        }
        title = activity.getString(text)
        binding?.tvTitle?.text = title
    }

    /** [action] runs when the grid/list button is tapped. */
    fun setListener(action: () -> Any?) {
        binding?.ivButton2?.onAvoidDoubleClick { action() }
    }

    /** Re-applies the bar after a theme change. */
    fun applyTheme() = update()

    /** Re-applies the bar after a layout change. */
    fun refreshLayout() = update()
}
