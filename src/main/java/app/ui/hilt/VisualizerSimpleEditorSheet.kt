/*
 * A dialog-hosted editor for the current visualizer preset. Recreation from saved state closes it
 * rather than restoring it. Otherwise onPrepare wires the tab listener and preview, and sets the
 * activity-scoped editorShown flag. onSetup binds the buttons, and onInitViews routes view model
 * updates into SimpleEditorHandler and the cover switch. The check button exports the selected
 * model's theme through ThemeExportViewModel and then dismisses. onDismiss sets editorClosed on
 * the same activity-scoped view model, so other screens see both ends of the editing session.
 */
package app.ui.hilt

import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.google.android.material.tabs.TabLayout
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.clickNoAnim
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.hideSoftKeyboard
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.listenKeyBoardToggle
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visibleBy
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BsdfSimpleEditorBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity

import analytics.AnalyticsLogger
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.visualizer_theme.viewmodel.VisualizerManagerViewModel
import viewmodel.VisualizerViewModel as PresetViewModel
import app.list.EditableRecyclerHolder as ExportSession
import app.list.ModelSelector as VisualizerSession
import app.visualization.VisualizerScreen as VisualizerThemeComponent
import exporter.ThemeExportViewModel
import app.theme4.JalveMexExporter
class VisualizerSimpleEditorSheet : BaseViewBindingFragment<BsdfSimpleEditorBinding>() {

    /**
     * Cached in onPrepare; updateCoverSwitch compares the selected tab against secondTab by
     * identity.
     */
    var firstTab: TabLayout.Tab? = null
    var secondTab: TabLayout.Tab? = null

    /**
     * When false, updateCoverSwitch hides the cover switch whatever tab is selected.
     */
    var coverVisible = false

    /**
     * Lazy, so the factory runs on first access of sessionVM and not when the fragment is
     * constructed.
     */
    private val sessionVmLazy: Lazy<VisualizerSession> =
        lazy { SimpleEditorFactory(this, 2)() as VisualizerSession }
    private val presetVmLazy: Lazy<PresetViewModel> = viewModels<PresetViewModel>()
    private val exportVmLazy: Lazy<ExportSession> = lazy { SimpleEditorFactory(this, 1)() as ExportSession }
    /**
     * Activity-scoped, so the editorShown and editorClosed flags written here are visible to other
     * fragments of the host activity.
     */
    private val visualizerVmLazy: Lazy<VisualizerManagerViewModel> =
        activityViewModels<VisualizerManagerViewModel>()
    /**
     * A fragment-scoped instance of the same class, separate from the activity-scoped one behind
     * visualizerManagerVM.
     */
    val sharedVmLazy: Lazy<VisualizerManagerViewModel> =
        viewModels<VisualizerManagerViewModel>()
    val exporterVmLazy: Lazy<ThemeExportViewModel> = viewModels<ThemeExportViewModel>()

    /**
     * One listener instance is registered on the tab layout and also called directly, so both
     * paths share its state.
     */
    private val tabListenerLazy: Lazy<EditorTabListener> = lazy { EditorTabListener(this) }

    override fun createBinding() = BsdfSimpleEditorBinding.inflate(layoutInflater)

    override fun onPrepare(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // A recreated sheet is closed instead of being restored
            dismiss()
            return
        }

        firstTab = binding.tabEditor.getTabAt(0)
        secondTab = binding.tabEditor.getTabAt(1)

        // Removes the dimming behind the dialog, keeping the content beneath fully visible.
        dialog?.window?.setDimAmount(0f)

        binding.tabEditor.addOnTabSelectedListener(tabListenerLazy.value)

        // Apply the first tab's state right away
        tabListenerLazy.value.onTabSelected(binding.tabEditor.getTabAt(0))

        visualizerManagerVM.editorShown.value = true

        binding.tvPreview.addPreviewTo(binding.frameViewExporter)

        AnalyticsLogger.logEvent("visualizer_simple_edit")
    }

    override fun onSetup() {
        binding.toolBar.setOnBackListener {
            dismiss()
        }

        binding.lnResetDefault.clickNoAnim {
            SimpleEditorHandler(this@VisualizerSimpleEditorSheet, 1)(null)
        }

        binding.lnAdvance.clickNoAnim {
            // Runs before dismiss, so the advanced-editor request is made before onDismiss sets
            // editorClosed.
            visualizerManagerVM.openAdvancedEditor()
            dismiss()
        }

        binding.edtInput.addTextChangedListener(TextChangeListener(this, 0))

        binding.lnCheck.clickNoAnim {
            // Export runs before dismiss while the binding and view models are still reachable.
            exportTheme()
            dismiss()
        }

        binding.switchImageCover.setOnCheckedChangeListener { _, isChecked ->
            com.badlogic.gdx.Gdx.app.postRunnable(DispatchRunnable(this@VisualizerSimpleEditorSheet, isChecked))
        }

        val activity = activity
        // Keyboard tracking only applies under MainActivity; when the keyboard hides, the input
        // loses focus.
        if (activity is MainActivity) {
            activity.binding.root.listenKeyBoardToggle { isShown ->
                if (!isShown) {
                    binding.edtInput.clearFocus()
                }
            }
        }
    }

    override fun onInitViews() {

        // Both preset changes and layer-state changes re-evaluate the cover switch.
        visualizerManagerVM.currentPreset().observe(this) {
            updateCoverSwitch()
        }
        visualizerManagerVM.layersState.observe(this) { available ->
            SimpleEditorHandler(this, 7)(available)
            updateCoverSwitch()
        }
        presetVM.selectedImagePath.value.observe(this) {
            SimpleEditorHandler(this, 9)(it)
        }
        presetVM.appliedImage.value.observe(this) {
            SimpleEditorHandler(this, 10)(it)
        }
        presetVM.packFiles.value.observe(this) {
            SimpleEditorHandler(this, 8)(it)
        }
        visualizerManagerVM.currentVisualizer.observe(this) {
            SimpleEditorHandler(this, 0)(it)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The keyboard is hidden and editorClosed is set before the base dismissal runs.
        binding.edtInput.hideSoftKeyboard()
        visualizerManagerVM.editorClosed.value = true
        super.onDismiss(dialog)
    }

    override fun shouldExpand(): Boolean {
        return true
    }

    /**
     * Example: with coverVisible true, selecting tab index 1 shows the switch and index 0 hides
     * it; with coverVisible false it stays gone either way.
     */
    fun updateCoverSwitch() {
        binding.tabEditor.run {
            if (!coverVisible) {
                binding.constraintCoverSwitch.gone()
                return
            }
            binding.constraintCoverSwitch.visibleBy(getTabAt(selectedTabPosition) == secondTab)
        }

    }

    val sessionVM: VisualizerSession get() = sessionVmLazy.value
    val presetVM: PresetViewModel get() = presetVmLazy.value
    val exportVM: ExportSession get() = exportVmLazy.value
    /**
     * Uses the selected model, or else the first one. It returns without exporting if there is no
     * model, no gdxApp, or no current preset name. The author comes from pathState only for a
     * VisualizerThemeComponent and is empty otherwise.
     */
    fun exportTheme() {
        val config: Model =
            sessionVM.scene().selectedModel ?: sessionVM.scene().models.firstOrNull() ?: return
        val visualizerManager = config.gdxApp ?: return
        val themeAuthor = if (visualizerManager is VisualizerThemeComponent) {
            visualizerManager.pathState.value ?: ""
        } else {
            ""
        }
        val name =
            visualizerManagerVM.currentPreset().value?.name ?: return
        val themeConfig = JalveMexExporter(
            name,
            visualizerManager.layers,
            ArrayList(),
            ArrayList(),
            themeAuthor,
            visualizerManager.themeVersion,
        )
        exporterVmLazy.value.export(visualizerManager.basePath, themeConfig)
    }

    val visualizerManagerVM: VisualizerManagerViewModel get() = visualizerVmLazy.value

    private val sharedVM: VisualizerManagerViewModel get() = sharedVmLazy.value
}
