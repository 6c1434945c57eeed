/*
 * Mirrors ThemeCreatorCallback for ThemeSelectorDialog. Mode 0 wires the adapter into the pager
 * once it is measured, and any other mode builds a ThemePagerAdapter with a zero size. Unlike the
 * creator version, mode 0 installs a delete handler and no edit handler, and it routes clicks on
 * the current preset to ThemeSelectorListener mode 1.
 */
package theme.selector

import androidx.viewpager2.widget.ViewPager2
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogThemeSelectorBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.ViewPagerTabIndicator
import app.ui2.ActionDispatcher
import app.ui.binding.ListBinder
import indicator.ViewPagerPageListener
import app.visualizer2.ThemePagerAdapter

// Callbacks and lazy initializers of ThemeSelectorDialog, chosen by mode.
class ThemeSelectorCallback(
    val owner: ThemeSelectorDialog,
    val mode: Int,
) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> {
            // The cast fails if the dialog's binding is of any other type.
            val binding = owner.getBinding() as DialogThemeSelectorBinding
            val indicator: ViewPagerTabIndicator
            val viewPager: ViewPager2
            binding.run { indicator = viewIndicator; viewPager = this.viewPager }
            // Whatever viewModelLazy holds must be a ThemePagerAdapter, or the cast throws.
            val adapter = owner.viewModelLazy as ThemePagerAdapter
            val listener = ListBinder(indicator, 0)
            adapter.listeners.add(listener)
            viewPager.registerOnPageChangeCallback(ViewPagerPageListener(indicator))
            // The measured width goes to index 0 and the height to index 1; the values are only
            // meaningful once layout has happened.
            val toIntArray = adapter.rvSize
            toIntArray[0] = viewPager.measuredWidth
            toIntArray[1] = viewPager.measuredHeight
            adapter.onCurrentPresetClick = ThemeSelectorListener(owner, 1)
            // The delete handler also receives the pager, not only the dialog.
            adapter.onDeleteClick = ActionDispatcher(owner, 20, viewPager)
            viewPager.adapter = adapter
            Unit
        }

        else -> ThemePagerAdapter(owner.requireContext(), intArrayOf(0, 0))
    }
}
