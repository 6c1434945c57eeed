/*
 * Shows visualizer themes in a pager, driven by the activity-scoped VisualizerViewModel. Observing
 * state posts true to isOnEmitter, and dismissing posts false. The dismissNotifies flag holds back
 * that false while an editor or store dialog opened from here is showing. When one of those
 * closes, the visualizer list is refreshed and the flag is restored.
 */
package theme.selector

import android.content.DialogInterface
import android.os.Bundle
import indicator.selectPage
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.clickNoAnim
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.doOnViewDrawn
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogThemeSelectorBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import app.media.PlayerPrefs
import app.theme.dialogs.UnlockPresetListener
import visualizer2.VisualizerViewModel

class ThemeSelectorDialog : BaseViewBindingFragment<DialogThemeSelectorBinding>(),
    UnlockPresetListener {


    val viewModelLazy by lazy(ThemeSelectorCallback(this, 1))

    lateinit var playerPrefs: PlayerPrefs

    var selectedPreset: VisualizerPreset? = null

    val viewModel by activityViewModels<VisualizerViewModel>()

    var clicked = true

    var dismissNotifies = true
    /**
     * Both view model properties ask the activity for the same class, so they resolve to one
     * shared instance.
     */
    val sharedViewModel by activityViewModels<VisualizerViewModel>()

    override var ready: Boolean = true
        get() = true

    override fun createBinding(): DialogThemeSelectorBinding {
        return DialogThemeSelectorBinding.inflate(layoutInflater)
    }



    /**
     * The pager's setup callback waits until the pager has been drawn. The dim amount is set to
     * zero so the screen behind stays undimmed.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // A restored dialog is closed instead of being rebuilt
            dismiss()
            return
        }

        binding.viewPager.doOnViewDrawn {
            ThemeSelectorCallback(this@ThemeSelectorDialog, 0).invoke()
        }
        dialog?.window?.setDimAmount(0f)
    }

    override fun bindListeners() {
        // Clearing dismissNotifies keeps isOnEmitter from being posted false while the editor is
        // open; the result callback refreshes the list and sets it again.
        binding.btnCreateNew.clickNoAnim {
            dismissNotifies = false
            ThemeEditorDialog.create().show(this@ThemeSelectorDialog) { _, _ ->
                sharedViewModel.refreshVisualizers()
                dismissNotifies = true
            }
        }
        binding.ivCancel.setOnClickListener{
            dismiss()
        }
        binding.ivConfirm.setOnClickListener {

        }
        binding.btnStore.setOnClickListener {
            // Unlike create-new, opening the store posts false to isOnEmitter right away.
            sharedViewModel.isOnEmitter.postValue(false)
            dismissNotifies = false
            ThemeStoreDialog().show(this@ThemeSelectorDialog) { _, _ ->
                sharedViewModel.refreshVisualizers()
                dismissNotifies = true
            }
        }
    }

    /**
     * All observers are in place before loadVisualizers runs, so the loaded list reaches them. The
     * selected tab moves the pager without animation and updates the indicator.
     */
    override fun observeState() {
        sharedViewModel.visualizersLiveData.value.observe(this) { ThemeSelectorListener(this@ThemeSelectorDialog, 4)(it)
        }
        sharedViewModel.isOnEmitter.postValue(true)
        sharedViewModel.initState.observe(this) {
            sharedViewModel.setSelectedTab(it)
        }
        sharedViewModel.getSelectedTab().observe(this) {
             binding.viewPager.setCurrentItem(it, false)
            binding.viewIndicator.selectPage(it)
        }
        sharedViewModel.getCurrentVisualizer().observe(this) {
                ThemeSelectorListener(this@ThemeSelectorDialog, 5)(it)
        }
        sharedViewModel.loadVisualizers()
        viewModel.lazyState9.observe(this) { ThemeSelectorListener(this@ThemeSelectorDialog, 3)(it)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Skipped while a child dialog opened from here is showing, since that flow manages
        // isOnEmitter itself.
        if (dismissNotifies) {
            sharedViewModel.isOnEmitter.postValue(false)
        }
    }

    /**
     * The preset is unlocked in the manager before it is selected, with false passed as the second
     * argument.
     */
    override fun unlockPreset(visualizerPreset: VisualizerPreset) {
        sharedViewModel.manager.unLockPreset(visualizerPreset)
        sharedViewModel.selectVisualizer(visualizerPreset, false)
    }

}
