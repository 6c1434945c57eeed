/*
 * Receives observed values and item callbacks for ThemeSelectorDialog, with the mode picking the
 * action. Modes 0 and the default set visibility and opacity. Modes 1 and 3 form the unlock path:
 * a locked preset is posted to lazyState9, and a preset arriving in mode 3 opens UnlockThemeDialog
 * and clears lazyState9. Mode 2 opens PurchaseFragment over the dialog. Mode 4 fills the adapter,
 * and mode 5 moves the highlighted selection.
 */
package theme.selector

import androidx.core.os.bundleOf
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visibleBy
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogThemeSelectorBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import app.visualizer2.ThemePagerAdapter
import app.ui.handler.DispatchFunction
import app.theme.dialogs.UnlockThemeDialog

// Observers and item callbacks of ThemeSelectorDialog, chosen by mode.
class ThemeSelectorListener(
    val owner: ThemeSelectorDialog,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            // Visibility follows the negation of the Boolean, so true hides the root.
            0 -> (owner.getBinding() as DialogThemeSelectorBinding).root.visibleBy(!(value as Boolean))
            1 -> {
                val viewModel = owner.getViewModel()
                // Clicks are ignored unless the selected-visualizer flag holds true.
                if (viewModel.getSelectedVisualizerLiveData().value == true) {
                    val visualizerPreset = value as VisualizerPreset
                    // Locked presets are not selected; they are posted for the unlock flow, and
                    // postValue delivers them later on the main thread.
                    if (!viewModel.manager.isJalveMexUnlocked(visualizerPreset)) {
                        viewModel.lazyState9.postValue(visualizerPreset)
                    } else {
                        viewModel.selectVisualizer(visualizerPreset, false)
                    }
                }
            }

            // The fragment is shown in the child manager, so PurchaseFragment's viewModelDelegate
            // is scoped to this dialog.
            2 -> PurchaseFragment().showSafely(owner.childFragmentManager)
            // A null value does nothing because of the let below.
            3 -> {
                val preset = value as VisualizerPreset?
                preset?.let {
                    UnlockThemeDialog().apply {
                        arguments = bundleOf("arg_visualizer_theme" to it)
                    }.show(owner.childFragmentManager, UnlockThemeDialog::class.java.simpleName)
                    // Clearing to null means the next delivery is skipped by the let instead of
                    // reopening the dialog.
                    owner.getViewModel().lazyState9.postValue(null)
                }
            }

            // Passes false where the creator screen passes true for the same call.
            4 -> {
                (owner.viewModelLazy as ThemePagerAdapter).submitPresets(
                    value as List<VisualizerPreset>,
                    false
                )
                Unit
            }

            // Marks a new preset as selected in the adapter and redraws only the affected rows.
            5 -> {
                val preset = value as VisualizerPreset
                (owner.viewModelLazy as ThemePagerAdapter).run {
                    // Both lookups run before sizeLazy.preset and selectedPreset change; each
                    // returns -1 when no item matches, and that skips its notify.
                    val indexOfFirst = indexOfFirst(DispatchFunction(17, this))
                    val indexOfFirst2 = indexOfFirst(DispatchFunction(18, preset))
                    sizeLazy.preset = preset
                    selectedPreset = preset
                    if (indexOfFirst > -1) notifyItemChanged(indexOfFirst)
                    if (indexOfFirst2 > -1) notifyItemChanged(indexOfFirst2)
                    // ready is one-shot: only the first preset after it is set is copied to the
                    // dialog, and later ones update only the adapter.
                    if (owner.ready) {
                        owner.selectedPreset = preset
                        owner.ready = false
                    }
                }
                Unit
            }

            else -> {
                // true shows the pager at full opacity, and false shows it at half.
                owner.getBinding().viewPager.alpha = if (value as Boolean) 1f else 0.5f
                Unit
            }
        }
    }
}
