/*
 * A single function object whose integer mode selects what PurchaseFragment gets. Mode 0 wires the
 * adapter, indicator and click handlers into the pager after layout. Mode 1 builds the adapter,
 * and mode 2 picks the view-model store owner. Any other mode reports an edit request through
 * lazyState0 and closes the dialog.
 */
package theme.selector

import androidx.viewpager2.widget.ViewPager2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.ViewPagerTabIndicator
import app.ui.binding.ListBinder
import indicator.ViewPagerPageListener
import app.visualizer2.ThemePagerAdapter

// Callbacks and lazy initializers of PurchaseFragment, chosen by mode.
class ThemeCreatorCallback(
    val owner: PurchaseFragment,
    val mode: Int,
) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> {
            val binding = owner.getBinding()
            val indicator: ViewPagerTabIndicator
            val viewPager: ViewPager2
            binding.run { indicator = viewIndicator; viewPager = this.viewPager }
            // The lazy property is typed Any, so the cast is required; reading it here creates the
            // adapter if it was not built yet.
            val adapter = owner.adapter as ThemePagerAdapter
            // The indicator is fed from both the adapter's listener list and the pager's
            // page-change callbacks.
            val listener = ListBinder(indicator, 0)
            adapter.listeners.add(listener)
            viewPager.registerOnPageChangeCallback(ViewPagerPageListener(indicator))
            // Index 0 takes the width and index 1 the height, e.g. a 1080 by 640 pager gives
            // [1080, 640].
            val toIntArray = adapter.rvSize
            toIntArray[0] = viewPager.measuredWidth
            toIntArray[1] = viewPager.measuredHeight
            // Mode 3 falls into the else branch, so an edit click runs that branch.
            adapter.onEditClick = ThemeCreatorCallback(owner, 3)
            adapter.onCurrentPresetClick = ThemeCreatorListener(owner, 2)
            // The adapter is attached last, after its size and click handlers are in place.
            viewPager.adapter = adapter
            Unit
        }

        1 -> ThemePagerAdapter(owner.requireContext(), intArrayOf(0, 0))
        // Falls back to the fragment itself when it is not nested.
        2 -> owner.parentFragment ?: owner
        else -> {
            val viewModel = owner.getThemeViewModel()
            // The pair carries a null path, unlike ThemeCreatorListener's else branch, which sends
            // a preset path.
            viewModel.lazyState0.value = Pair(null as String?, true)
            owner.dismiss()
            Unit
        }
    }
}
