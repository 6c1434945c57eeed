/*
 * Receives values for PurchaseFragment and picks its action by mode. Mode 0 submits an observed
 * template list to the adapter, and mode 1 sets the pager's opacity. Other modes take a clicked
 * preset and, if selection is enabled, send its path through lazyState0 and then close the dialog.
 */
package theme.selector

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import app.visualizer2.ThemePagerAdapter

// Observers of PurchaseFragment, chosen by mode.
class ThemeCreatorListener(
    val owner: PurchaseFragment,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit = when (mode) {
        0 -> {
            (owner.adapter as ThemePagerAdapter).submitPresets(
                value as List<VisualizerPreset>,
                true
            )
            Unit
        }

        1 -> {
            // Any non-Boolean value fails the cast; false gives 0.5 alpha.
            owner.getBinding().viewPager.alpha = if (value as Boolean) 1f else 0.5f
            Unit
        }

        else -> {
            val viewModel = owner.getThemeViewModel()
            // A null or false flag ignores the click and leaves the dialog open.
            if (viewModel.getSelectedVisualizerLiveData().value == true) {
                viewModel.lazyState0.value = Pair<String?, Boolean>(
                    (value as VisualizerPreset).basePath.replace("file:///android_asset/", ""),
                    true
                )
                owner.dismiss()
            }
            Unit
        }
    }
}
