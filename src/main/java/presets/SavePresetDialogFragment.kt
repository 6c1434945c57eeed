/*
 * Hosts a cancelable dialog that swaps between two child fragments inside one container. A click
 * on the outer frame dismisses it. Three LiveData sources drive it through PresetCallback: a
 * pending action from the activity-scoped JalveMexViewModel picks a tab, and PresetViewModel, also
 * scoped to the activity, supplies dismissal and tab-index events. The fragment itself is the
 * lifecycle owner for all three observers.
 */
package presets

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.doOnViewDrawn
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.replace
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogSavePresetBinding
import app.ui.visualizer.JalveMexViewModel

class SavePresetDialogFragment : BaseDialogBindingFragment<DialogSavePresetBinding>() {

    private val presetsViewModelProvider = activityViewModels<JalveMexViewModel>()

    private val sharedViewModelProvider = viewModels<PresetViewModel>(
        ownerProducer = { requireActivity() }
    )

    override val cancelable: Boolean = true

    /**
     * Positions other than 0 and 1 return before any replacement, so an unknown index leaves the
     * current child in place.
     */
    fun showTab(position: Int) {
        val tab = when (position) {
            0 -> tabOneFragment
            1 -> tabTwoFragment
            else -> return
        }
        replace(
            childFragmentManager,
            binding.fragmentContainer,
            tab
        )
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding.root.doOnViewDrawn {

        }
    }

    override fun createBinding() = DialogSavePresetBinding.inflate(layoutInflater)

    override fun setupClickListeners() {
        binding.frameOutside.onAvoidDoubleClick(listener = PresetCallback(this, 0))
    }

    /**
     * Each tab fragment is created once on first use and reused on every later switch.
     */
    private val tabOneFragment by lazy { EditPresetSaverFragment() }
    private val tabTwoFragment by lazy { CreateNewPresetFragment() }

    override fun observeViewModels() {
        // A status value from statusData is used directly as a tab position. Any presetsData
        // change dismisses the dialog.
        (presetsViewModelProvider.value.pendingAction.value as LiveData<Any?>).observe(this, Observer(PresetCallback(this, 1)))
        sharedViewModelProvider.value.presetsData.observe(this, Observer(PresetCallback(this, 2)))
        sharedViewModelProvider.value.statusData.observe(this, Observer(PresetCallback(this, 3)))
    }
}
