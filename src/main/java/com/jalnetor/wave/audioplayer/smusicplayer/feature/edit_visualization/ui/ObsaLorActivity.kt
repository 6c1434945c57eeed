package com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui

import app.ui.adapter2.LayerAdapter
import app.ui.adapter2.VisualizerSkinAdapter
import android.app.AlertDialog
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseViewBindingActivity
import com.badlogic.gdx.backends.android.AndroidEventListener
import com.badlogic.gdx.backends.android.AndroidFragmentApplication
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.doOnViewDrawn
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.invisible
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.invisibleBy
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.replace
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visibleBy
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivityObsaLorBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.BaseVisualizer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.BitmapTextView
import app.dialog.confirm.ConfirmDialog
import app.propeditor.AddingModelFragment
import app.propeditor.PropEditorFragment
import app.propeditor.VisualizerEditorFragment
import obsalor.handlers.EditSheetCallback
import obsalor.handlers.ObsaLorLayerObserver
import app.visualization.viewmodel.EffectViewModel
import app.model2.AppEvents
import exporter.ThemeExportViewModel
import app.theme4.JalveMexExporter
import java.util.ArrayList
import app.model2.Song
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.player.PlayerHolder
import preset.PresetViewModel
import app.visualizer3.EditProp
import app.visualizer3.TextParams
import com.jalnetor.wave.audioplayer.smusicplayer.R
import app.visualizer4.SpriteViewModel
import app.ui.visualizer.JalveMexViewModel
import toolbar.ToolbarMenuItem
import app.util.DialogFactory
import obsalor.handlers.editorViewModel
import obsalor.handlers.setSelectedModel

class ObsaLorActivity : BaseViewBindingActivity<ActivityObsaLorBinding>(1),
    AndroidEventListener, AndroidFragmentApplication.Callbacks, dagger.hilt.internal.GeneratedComponentManager<Any> {

    /** Set once app.player.ActivityInjector has injected this screen. */
    @JvmField
    var injected = false

    /**
     * Built on the first call to generatedComponent, so nothing is created until the component is
     * asked for.
     */
    private val hiltComponentManager by lazy { app.di.hilt.ActivityComponentManager(this) }

    /** The Hilt activity component of this screen (an app.res.DependencyProvider). */
    override fun generatedComponent(): Any = hiltComponentManager.generatedComponent()

    /** The interstitial ad of this screen, set by app.player.ActivityInjector. */
    @JvmField
    var interNoneRewardAd: app.ads3.InterNoneRewardAd? = null
    companion object {
        /**
         * The tab used when the edit sheet's tab bar reports no selection (position -1).
         */
        const val defaultIndex = 0
    }

    override val edgeToEdgeEnabled: Boolean = true
    /**
     * Read from the "preset_editor" extra; a non-null preset is the first argument of the preview
     * export in updatePreview.
     */
    var preset: VisualizerPreset? = null
    /**
     * False when the intent or its "continue_editing" extra is missing.
     */
    var continueEditing = false
    /**
     * True outside edit mode; the close button reads it to choose between leaving edit mode and
     * running the back handling.
     */
    var isCheckVisible = false
    /**
     * Holds at most one dialog: EVENT_LOADING dismisses the old one before making a new one, and
     * EVENT_LOADED drops it.
     */
    var loadingDialog: AlertDialog? = null

    /**
     * Not private, since the viewModel getter and the handler classes reach it through the
     * activity.
     */
    val themeViewModel: JalveMexViewModel by viewModels()
    private val spriteViewModel: SpriteViewModel by viewModels()
    private val effectViewModel: EffectViewModel by viewModels()
    private val themeExportViewModel: ThemeExportViewModel by viewModels()
    private val presetViewModel: PresetViewModel by viewModels()

    /**
     * Each RecyclerView gets its own LayoutManager, because one manager can be attached to only
     * one RecyclerView.
     */
    private val skinLayoutManager by lazy { LinearLayoutManager(this) }
    private val layerLayoutManager by lazy { LinearLayoutManager(this) }

    /**
     * Lazy so that binding exists when the sheet view is looked up.
     */
    val bottomSheetBehavior: BottomSheetBehavior<*> by lazy {
        BottomSheetBehavior.from(binding.frameBottomSheet)
    }
    val editorFragment: VisualizerEditorFragment by lazy {
        // Built by ObsaLorAction case 8; the cast throws if that case returns another fragment
        // type.
        obsalor.handlers.ObsaLorAction(this, 8).invoke() as VisualizerEditorFragment
    }

    val layerAdapter: LayerAdapter by lazy {
        // Tapping a row selects its layer in the view model; the second callback argument is
        // ignored.
        LayerAdapter(this) { layer, _ ->
            themeViewModel.selectLayer(layer)
        }.apply {
            // A row's menu: delete, edit and align its layer (as ObsaLorAction case 10 sets them).
            onDeleteClick = app.actions.IndexedAction(11)
            onEditClick = app.actions.IndexedAction(12)
            onAlignClick = app.actions.IndexedAction(13)
        }
    }

    private val skinAdapter by lazy {
        VisualizerSkinAdapter(this,
            onThemeClicked = { theme, _, _ ->
                themeViewModel.loadModel(theme, force = true)
            })
    }
    private val propEditorFragment by lazy {
        // Created once and reused, so replacing the container again shows the same instance.
        PropEditorFragment()
    }

    private val addingObjectFragment by lazy { AddingModelFragment() }
    /**
     * Reads the intent, installs the three fragments, sizes views once they are drawn, wires the
     * preview and the play button, starts with the sheet hidden and sets up the close and check
     * buttons.
     */
    override fun onInitView(b: Bundle?) {
        preset = intent?.getParcelableExtra("preset_editor")
        continueEditing = intent?.getBooleanExtra("continue_editing", false) ?: false

        themeViewModel.preset.k(preset)
        supportFragmentManager.replace(binding.fragmentContainer, editorFragment)
        // Heights of 10 px or less are skipped, so a zero-size pass leaves the edit panel's
        // minHeight as it was.
        binding.viewCalculateBottomSheetHeight.doOnViewDrawn {
            val sheetHeight = it.height
            if (sheetHeight > 10) {
                binding.constraintEditModels.minHeight = sheetHeight
            }
        }
        binding.fragmentContainer.doOnViewDrawn {
            val rootHeight = it.height
            if (rootHeight > 10) {

                val preview = binding.tvPreview
                // Puts the preview's bottom edge at 80% of the container: a 1000 px container and
                // a 100 px preview give y = 800 - 100 = 700.
                preview.y = it.measuredHeight * 0.8f - preview.measuredHeight
            }
        }
        binding.toolbarSkin.addMenuItem(
            ToolbarMenuItem(
                R.drawable.ic_check,
            ) {
                // The check icon and the back arrow both leave the skin picker for the edit-models
                // panel.
                setSkinVisibility(false)
            },
        )
        binding.toolbarSkin.setOnBackListener {
           setSkinVisibility(false)
        }
        // RecyclerView config
        binding.rvVisualizerSkin.doOnViewDrawn {
            binding.rvVisualizerSkin.layoutManager = skinLayoutManager
            binding.rvVisualizerSkin.adapter = skinAdapter
        }
        binding.rvLayerEditor.doOnViewDrawn {
            binding.rvLayerEditor.layoutManager = layerLayoutManager
            binding.rvLayerEditor.adapter = layerAdapter
        }

        supportFragmentManager.replace(
            binding.frameContainerEditor,
            propEditorFragment
        )
        supportFragmentManager.replace(
            binding.frameContainerAddObject,
            addingObjectFragment
        )
        binding.tvPreview.addPreviewTo(binding.frameViewExporter)
        // Canvas gestures are off while the preview is VISIBLE; INVISIBLE or GONE turns them back
        // on.
        binding.tvPreview.onVisibilityChange = { visible ->
            if (visible == android.view.View.VISIBLE) {
                deActiveGestureDetection()
            } else {
                activeGestureDetection()
            }
        }
        binding.tvPreview.doOnViewDrawn {
            val tvHeight = it.height
            if (tvHeight > 5)
                // With the pivot on its bottom edge, scaling or rotating the preview is anchored
                // at the bottom; heights of 5 px or less are skipped.
                it.pivotY = tvHeight.toFloat()

        }
        binding.imgToggle.setOnClickListener {
            // The icon is not changed here; onMusicPlayStateChange redraws it when a Song event
            // arrives.
            PlayerHolder.togglePlayPause()
        }

        binding.fragmentFrame.doOnViewDrawn {
            if(it.width>10){
                binding.fragmentFrame.setFrameWidth(it.width)
            }

        }

        // Sets the starting icon from the current play state.
        binding.imgToggle.setImageResource(
            if (PlayerHolder.isPlaying()) R.drawable.ic_pause_svg else R.drawable.ic_play_svg
        )
        bottomSheetBehavior.H(true)
        bottomSheetBehavior.w(EditSheetCallback(this@ObsaLorActivity))
        // The screen opens with the sheet hidden.
        collapseSheet()

        binding.imgClose.onAvoidDoubleClick {
            // In edit mode isCheckVisible is false, so close only leaves edit mode; otherwise it
            // runs onBackPressed, which may ask before leaving.
            if (!isCheckVisible) {
                setEditMode(false)
            } else {
                onBackPressed()
            }
        }
        binding.imgCheck.onAvoidDoubleClick {
            // The check button exports a theme, not a preset.
            exportTheme(false)
        }
    }

    override fun setupListeners() {
        binding.imgAddition.onAvoidDoubleClick {
            // Opens the sheet on the adding tabs (spectrum, text, image), then shows the adding panel.
            obsalor.handlers.ObsaLorCallback(this, 15).invoke(it)
            // The adding panel and the prop editor are always shown as opposites; every method
            // that toggles one sets the other the reverse way.
            binding.frameContainerAddObject.visibleBy(true)
            binding.frameContainerEditor.visibleBy(false)
        }
        binding.tvDone.onAvoidDoubleClick {
            // Done hides the sheet and also clears the canvas selection, unlike Cancel, which only
            // hides it.
            collapseSheet()
            editorFragment.getEditorState().clearSelection()
        }

        binding.imgViewFullScreen.onAvoidDoubleClick {
            // The argument is whether the edit panel is visible now, so the button's effect
            // follows that panel's state.
            editorFragment.getEditorState().setPreviewVisible(
                binding.constraintEditModels.isVisible
            )
        }

        binding.imgUndo.onAvoidDoubleClick {
            // Undo and redo act on the editor state's history, not on the view model.
            editorFragment.getEditorState().undo()
        }
        binding.imgRedo.onAvoidDoubleClick {
            editorFragment.getEditorState().redo()
        }
        binding.tvCustom.onAvoidDoubleClick {
            // The Custom button leaves the skin picker for the edit-models panel.
            setSkinVisibility(false)
        }
        binding.tvCancel.onAvoidDoubleClick {
            collapseSheet()
        }
    }

    override fun observeViewModel() {
        // The check button's enabled state follows the view model.
        themeViewModel.checkEnabled.observe(this) {
            setCheckEnabled(it)
        }
        themeViewModel.isTextEditing.observe(this) {
            if (it) {
                // A position of -1 falls back to defaultIndex 0; getOrNull yields null when the
                // model has fewer props, and updateTextPreview does nothing with null.
                val index = binding.tabEditPropSheet.getSelectedTabPosition()
                    .takeIf { i -> i > -1 } ?: defaultIndex
                updateTextPreview(
                    themeViewModel.getThemes().value?.first?.getEditProps()?.getOrNull(index)
                )
            } else {
                // Leaving text editing redraws the preview from textParams.
                updatePreview()
            }
        }

        spriteViewModel.getProjectLiveData().observe(this) { visualizerSprite ->
            themeViewModel.loadModelBySprite(visualizerSprite)
        }

        themeViewModel.getThemes().observe(this) {
            val model = it?.first
            // The layer rows that hold the edited model show its menu.
            layerAdapter.setSelectedModel(model)
            if (model is BaseVisualizer) {
                // The skin list is filled only for a non-custom visualizer with at least one
                // same-type visualizer; otherwise the list keeps its old items.
                model.getSameTypeVisualizer().takeIf { list -> !model.isCustomTheme && list.isNotEmpty() }
                    ?.also { list ->
                        skinAdapter.setItems(list)
                        skinAdapter.select(model.modelSelector, false)
                    }
            }
        }
        themeViewModel.visualizerList.observe(this) { list ->
            list?.apply {
                // Loads the first visualizer flagged isSelect; a null list or no flagged item
                // changes nothing.
                list.firstOrNull { it.isSelect }?.let {
                    themeViewModel.loadModel(it, true)
                }
            }
        }
        themeViewModel.textParams.observe(this) {
            updatePreview()
        }
        // Observed only to keep the value up to date
        themeViewModel.selectedLayer.observe(this) { }

        effectViewModel.apply {
            // Added effects go to the view model with true and removed effects with false.
            addedEffect.observe(this@ObsaLorActivity) {
                themeViewModel.updateEffect(it, true)
            }
            removedEffect.observe(this@ObsaLorActivity) {
                themeViewModel.updateEffect(it, false)
            }
        }
        // Layer state changes go to ObsaLorLayerObserver, which holds the activity; isReady tells
        // whether the views are set up.
        themeViewModel.layerState.observe(this, ObsaLorLayerObserver(this))
        themeViewModel.layers.observe(this) { layers ->
            layerAdapter.setItems(layers)
        }
        themeViewModel.addedLayer.observe(this) { layer: Layer? ->
            if (layer == null) {
                layerAdapter.notifyDataSetChanged()
            } else {
                layerAdapter.insertItem(layer)
            }
        }
        themeExportViewModel.apply {
            exportState.observe(this@ObsaLorActivity) { exported ->
                if (exported == true) {
                    finish()
                }
            }
        }

        editorFragment.getEditorState().apply {
            // Edit mode, sheet visibility and the adding panel follow the editor fragment's state.
            editMode.observe(this@ObsaLorActivity) { isEditMode ->
                setEditMode(isEditMode)
            }
            bottomSheetVisible.observe(this@ObsaLorActivity) { isBottomSheetVisible ->
                if (isBottomSheetVisible) {
                    showEditSheet()
                } else {
                    collapseSheet()
                }
            }
            addingSheetVisible.observe(this@ObsaLorActivity) { isAddingSheetVisible ->
                binding.frameContainerAddObject.visibleBy(isAddingSheetVisible)
                binding.frameContainerEditor.visibleBy(!isAddingSheetVisible)
            }

            userMessage.observe(this@ObsaLorActivity) { message ->
                message?.let {
                    // Any non-null message is shown through its toString as a short toast.
                    Toast.makeText(this@ObsaLorActivity, it.toString(), Toast.LENGTH_SHORT).show()
                }
            }
        }
        // A prop changed in the prop editor goes to the edited model on the canvas.
        themeViewModel.propsLiveData.value.observe(this, androidx.lifecycle.Observer(obsalor.handlers.ObsaLorCallback(this, 0)))
        // A written project asks for the preset's name; saving shows its progress, then closes the
        // editor, whose project is no longer a draft.
        themeExportViewModel.projectExported.observe(this, androidx.lifecycle.Observer(obsalor.handlers.ObsaLorCallback(this, 3)))
        editorViewModel.value.isSavingState.value.observe(this, androidx.lifecycle.Observer(obsalor.handlers.ObsaLorCallback(this, 1)))
        editorViewModel.value.savingDoneState.value.observe(this) {
            // The draft is cleared on every saving-done value before callback case 2 handles it.
            app.player.EditorDraft(this).clearDraft()
            obsalor.handlers.ObsaLorCallback(this, 2).invoke(it)
        }
        // The export view model gets the same editor state that exportTheme reads from.
        themeExportViewModel.bindEditorState(editorFragment.getEditorState())
    }

    /**
     * Edit mode shows the prop editor and turns the close icon into a check; outside it the check
     * button and the adding panel are shown.
     */
    fun setEditMode(isEditMode: Boolean) {
        val visible = isEditMode.not()
        this.isCheckVisible = visible
        binding.imgCheck.visibleBy(visible)
        binding.imgClose.setImageResource(if (isEditMode.not()) R.drawable.ic_close else R.drawable.ic_check)
        binding.frameContainerAddObject.visibleBy(visible)
        binding.frameContainerEditor.visibleBy(isEditMode)
    }

    fun exportTheme(isPreset: Boolean) {
        val editorState = editorFragment.getEditorState()
        // The editor's layers are added to a new ArrayList, so the exporter holds its own list
        // object rather than the editor state's.
        val layers = ArrayList<Layer>()
        layers.addAll(editorState.getLayers())
        val jalveMexExporter = JalveMexExporter(
            "Test",
            layers,
            editorState.getAnimationPacks(),
            editorState.getEffects(),
            editorState.getThemeId().value ?: "",
            editorFragment.getEditorState().getThemeVersion(),
        )
        // The result comes back through exportState, which closes the screen, and projectExported,
        // observed in observeViewModel.
        themeExportViewModel.exportTheme(
            jalveMexExporter,
            editorFragment.getEditorState(),
            isPreset,
        )
    }

    /**
     * Shows the preview only when a model is loaded, textParams holds a pair whose second is true,
     * the preview is enabled and the model is a BitmapTextView; every other case hides it.
     * Example: textParams = (p, false) gives null params and a hidden preview.
     */
    fun updatePreview() {
        val second = themeViewModel.getThemes().value?.first
        if (second != null) {
            // for the main model
            val params = themeViewModel.textParams.value?.let { themePair ->
                themePair.first.takeIf { themePair.second == true }
            }
            if (params == null) {
                binding.tvPreview.invisible()
                return
            }
            if (themeViewModel.textPreviewEnabled && second is BitmapTextView) {
                // When the export finishes, its callback writes the params into the editor state
                // for that model.
                binding.tvPreview.export(preset != null, second.packPath, params) {
                    editorFragment.getEditorState().updateTextParams(second, params)
                }
            } else {
                binding.tvPreview.invisible()
            }
            return
        }
        binding.tvPreview.invisible()
    }

    /**
     * Acts only when the prop has a value and the loaded model is a BitmapTextView: a TextParams
     * value is applied to the preview, any other value hides it, and a null prop or model leaves
     * the preview unchanged.
     */
    fun updateTextPreview(field: EditProp?) {
        field?.value?.let { value ->
            themeViewModel.getThemes().value?.let {
                it.first?.let { second ->
                    // for the main model
                    if (second is BitmapTextView) {
                        val isTextParams = value is TextParams
                        binding.tvPreview.invisibleBy(!isTextParams)
                        if (isTextParams) {
                            binding.tvPreview.applyTextParams(value as TextParams)
                        } else {
                            binding.tvPreview.invisible()
                        }
                    }
                }
            }
        }
    }

   fun collapseSheet() {
        // Hides the sheet with STATE_HIDDEN, the same constant onBackPressed checks.
        bottomSheetBehavior.J(BottomSheetBehavior.STATE_HIDDEN)
    }

    /**
     * Order: choose the skin picker or the edit panel, enter edit mode, expand the sheet, build
     * tabs from the loaded model's props, then push the editor's selected model props to the view
     * model.
     */
    fun showEditSheet(isChangeSkin:Boolean=false) {
        setSkinVisibility(isChangeSkin)
        setEditMode(true)
        bottomSheetBehavior.J(BottomSheetBehavior.STATE_EXPANDED)
        themeViewModel.getThemes().value?.first?.let { model ->
            model.getEditProps()
                ?.let { listEditProp ->
                    binding.tabEditPropSheet.setTabs(
                        listEditProp.map { editProp -> getString(editProp.name) }.toList(),
                        false,
                    ) { index, _ ->
                        P6.EditActionHandler(listEditProp, 2, this).invoke(index, index)
                    }
                    // An empty prop list passes null, which leaves the preview unchanged.
                    updateTextPreview(listEditProp.takeIf { it.isNotEmpty() }?.first())
                }
        }

        // This reads the editor state's selected model, which can differ from the view model's
        // loaded model used for the tabs above.
        editorFragment.getEditorState().selectedModel?.getEditProps()
            ?.let { props ->
                themeViewModel.updateEditorProps(props)
            }
    }

    fun setCheckEnabled(enabled: Boolean) {
        binding.imgCheck.isEnabled = enabled
        // A disabled check button is dimmed to 70% opacity.
        binding.imgCheck.alpha = if (enabled) 1f else 0.7f

    }

    fun setSkinVisibility(isChangeSkin: Boolean) {
        // Exactly one of the skin picker and the edit-models panel is shown.
        binding.constraintChangeSkin.visibleBy(isChangeSkin)
        binding.constraintEditModels.visibleBy(isChangeSkin.not())
         }

    /**
     * Back is handled in steps: an open sheet is hidden; else a loaded model has its selection
     * cleared; else a dialog asks before the default back runs.
     */
    override fun onBackPressed() {
        if (bottomSheetBehavior.l0 != BottomSheetBehavior.STATE_HIDDEN) {
            collapseSheet()
            return
        }
        if (themeViewModel.getThemes().value?.first != null) {
            editorFragment.getEditorState().clearSelection()
            return
        }

        ConfirmDialog(
            this,
            getString(R.string.your_edit_preset_not_saved),
            getString(R.string.your_changes_will_be_lost),
            getString(R.string.tv_ok),
            getString(R.string.cancel),
            true,
            {
                // Only the confirm action runs the default back handling.
                super.onBackPressed()
            },
            null,
        ).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventState(appEvents: AppEvents) {
        // Events other than the four handled here are ignored.
        when (appEvents) {
            AppEvents.EVENT_CLICK_SETTING_EDIT_MODEL -> {
                themeViewModel.getThemes().value?.let { pair ->
                    val model = pair.first
                    if (model is BaseVisualizer) {
                        // Same test as the themes observer: with sibling skins the sheet opens on
                        // the skin picker, otherwise on the edit panel; with no themes value
                        // nothing opens.
                        model.getSameTypeVisualizer().takeIf { simpleList ->
                            model.isCustomTheme.not() && simpleList.isNotEmpty()
                        }?.also {
                            skinAdapter.setItems(it)
                            skinAdapter.select(
                                model.modelSelector,
                                false
                            )
                            showEditSheet( true)
                        }?:run {
                            showEditSheet(false)
                        }
                    }else{
                        showEditSheet(false)
                    }
                }
            }


            AppEvents.EVENT_CLICK_REMOVE -> {
                val pendingRemovedLayer = themeViewModel.selectedLayer.value
                val editorState = editorFragment.getEditorState()
                // Removal needs a selected layer and an editor that is neither loading nor
                // removing; isRemoving and pendingRemovalLayer are set before the row goes, so a
                // second tap while removing is ignored.
                pendingRemovedLayer?.takeIf { !editorState.isLoading && !editorState.isRemoving }?.let { layer ->
                    editorState.isRemoving = true
                    editorState.pendingRemovalLayer = layer
                    layerAdapter.removeItem(layer)
                }
            }

            AppEvents.EVENT_LOADING -> {
                // Dismissing first means repeated EVENT_LOADING never leaves two dialogs showing.
                loadingDialog?.dismiss()
                loadingDialog = null
                loadingDialog = DialogFactory.createLoadingDialog(this)
                loadingDialog?.show()
            }

            AppEvents.EVENT_LOADED -> {
                loadingDialog?.dismiss()
                loadingDialog = null
            }

            else -> return
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicPlayStateChange(song: Song) {
        // The Song itself is not read; the icon follows the player's current state.
        binding.imgToggle.setImageResource(
            if (PlayerHolder.isPlaying()) R.drawable.ic_pause_svg else R.drawable.ic_play_svg
        )
    }

    /** libGDX's exit from the editor canvas closes the editor. */
    override fun exit() {
        // Closing the canvas finishes the whole activity.
        finish()
    }

    override fun inflateBinding(): ActivityObsaLorBinding =
        ActivityObsaLorBinding.inflate(layoutInflater)

    /** Set once the views are set up; layer changes that come earlier are dropped. */
    @JvmField
    var isReady = false

    /** The editor's view model, for the sheet callback and the layer observer. */
    val viewModel: JalveMexViewModel
        get() = themeViewModel

    /** The binding under the name the sheet callback reads. */
    val viewBinding: ActivityObsaLorBinding
        get() = binding

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Set after onCreate and onRestoreInstanceState have run, as onPostCreate comes after
        // both.
        isReady = true
    }

    // Both Activity and libGDX's AndroidEventListener declare this; the activity's handling stays.
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A selector picked in the adding panel (selected) shows the prop editor for it; none picked
     * shows the adding panel.
     */
    fun updateSelectionState(selected: Boolean) {
        // Picking a selector shows the prop editor in place of the adding panel; clearing it swaps
        // them back.
        binding.frameContainerAddObject.visibleBy(!selected)
        binding.frameContainerEditor.visibleBy(selected)
    }

    /** Closing the edit sheet leaves the skin picker and hides the text preview. */
    fun dismissEditor() {
        // Returns the sheet to the edit-models panel and hides the preview, leaving edit mode
        // unchanged.
        setSkinVisibility(false)
        binding.tvPreview.invisible()
    }
}
