/*
 * Runs one editor action per instance, with the action fixed by caseId at construction. Each call
 * casts its single argument to the type that action expects, then drives the owning
 * ObsaLorActivity: its loading dialog and navigation, the layer adapter, the undo and redo
 * buttons, the scene's pending add and remove flags, and the text preview. Case 15 opens the prop
 * sheet with an ObsaLorLayerCallback as its listener, which ties the two handler classes together.
 * Every call returns Unit.
 */
package obsalor.handlers

import android.content.Intent
import android.view.View
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addNewItems
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.invisibleBy
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.removeItem
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.BitmapTextView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.ImageView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.visualizer_theme.PreviewVisualizerActivity
import dialog.DialogFactory
import editor.EditProp
import editor.ModelSelector
import editor.TextParams
import app.effect.EffectHolder
import event.EditorEvent
import ha.g_2
import app.history.LayerHistory
import ia.n_2
import ia.w_2
import app.ui.adapter2.LayerViewHolder
import preset.SavePresetDialog

class ObsaLorActivityHandler(
    val activity: ObsaLorActivity,
    val caseId: Int,
) : (Any?) -> Any {

    /**
     * The argument is not type-checked before the cast, so a wrong type for a caseId throws
     * ClassCastException. Any id above 25 reaches the else branch, which expects an Int.
     */
    override operator fun invoke(p1: Any?): Any {
        val x = activity
        when (caseId) {
            0 -> {
                // A null argument only fails at !! when a model is selected, because the safe call
                // skips evaluating its argument when selectingModel is null.
                val it = p1 as EditProp?
                x.visualizerView().scene().selectingModel?.notifyPropsChange(it!!)
            }
            1 -> {
                val it = p1 as Boolean
                if (it) {
                    // Any old dialog is dismissed and dropped before a new one is created, so
                    // repeated true calls never leave two loading dialogs showing; false only
                    // dismisses.
                    x.loadingDialog?.dismiss()
                    x.loadingDialog = null
                    x.loadingDialog = DialogFactory.createLoadingDialog(x)
                    x.loadingDialog?.show()
                } else {
                    x.loadingDialog?.dismiss()
                    x.loadingDialog = null
                }
            }
            2 -> {
                x.finish()
            }
            3 -> {
                val it = p1 as Boolean
                if (it.not()) {
                    // Editing mode is true whenever a preset is being edited, and it travels to
                    // the preview screen as the "is_editing" extra.
                    val isEditing = x.editingPreset != null
                    x.startActivity(
                        Intent(
                            x,
                            PreviewVisualizerActivity::class.java
                        ).apply {
                            putExtra("is_editing", isEditing)
                        }
                    )
                    // Zero for both animations suppresses the transition into the preview.
                    x.overridePendingTransition(0, 0)
                } else {
                    SavePresetDialog().showDialog(x.supportFragmentManager)
                }
            }
            4 -> {
                val it = p1 as List<Layer>
                x.layerAdapter().setItems(it)
            }
            5 -> {
                val p = p1 as g_2?
                p?.let {
                    // takeIf turns the not-found result of -1 into null, so newItem runs only when
                    // p.c is in the adapter; with p.c at position 2, newItem(2, p.x) is called.
                    val index = x.layerAdapter().findItemIndex { item -> item == p.c }.takeIf { it >= 0 }
                    index?.let {
                        x.layerAdapter().newItem(it, p.x)
                    }
                }
            }
            6 -> {
                val it = p1 as List<Model>
                val spriteViewModel = x.spriteViewModel
                spriteViewModel.spritesData().k(it)
            }
            7 -> {
                val it = p1 as LayerHistory
                (x.binding()).apply {
                    // Redo is enabled while position is below n_2.f of the snapshots, and undo
                    // while position is above 0; a disabled button is dimmed to 0.7 alpha.
                    imgRedo.isEnabled = it.position < n_2.f(it.snapshots())
                    imgRedo.alpha = if (imgRedo.isEnabled) 1f else 0.7f
                    imgUndo.isEnabled = it.position > 0
                    imgUndo.alpha = if (imgUndo.isEnabled) 1f else 0.7f
                }
            }
            8 -> {
                val it = p1 as ModelSelector
                // The layer is created before the pending-flag check, so it is built even when the
                // add is then refused.
                val new = it.createLayer(x.visualizerView().scene())
                val screen = x.visualizerView().scene()
                // only one layer add or remove may be pending at a time
                if (!screen.isAddingLayer && !screen.isRemovingLayer) {
                    // The flag and pending layer are set before the adapter changes. The new layer
                    // goes to index 0 and is reported as selected at index 0.
                    screen.isAddingLayer = true
                    screen.pendingLayer = new
                    val adapter = x.layerAdapter()
                    adapter.addItem(0, new)
                    adapter.onItemSelected?.invoke(new, 0)
                    x.hideChangeSkinPanel()
                }
            }
            9 -> {
                val it = p1 as List<String>?
                if (!it.isNullOrEmpty() && x.visualizerView().scene().getAnimationPacks().size != it.size) {
                    x.visualizerView().scene().changePack(w_2.x(it) as String)
                    eb.d_2.b().e(EditorEvent.EVENT_LOADING)
                }
            }
            10 -> {
                val it = p1 as g_2?
                val isVisible = (x.binding()).constraintChangeSkin.visibility == View.VISIBLE
                // The panel is hidden when it is already not visible, when the argument is null,
                // or when it.x is true, so it stays open only if visible and x is false. The
                // selection update below runs in every case and gets null for a null argument.
                if (!isVisible || it == null || it.x as Boolean) {
                    x.hideChangeSkinPanel()
                }
                x.layerAdapter().setSelectedModel(it?.c as Model?)
            }
            11 -> {
                val it = p1 as Int?
                x.editViewModel().pendingText.j(null)
                (x.binding()).tvPreview.invisibleBy(it != 1)
            }
            12 -> {
                val it = p1 as g_2?
                it?.let {
                    val params = it.c as TextParams
                    // Done is enabled only when the text content is non-empty.
                    x.setTextDoneEnabled(params.content.isNotEmpty())
                    (x.binding()).apply {
                        tvPreview.bindText(params)
                    }
                }
            }
            13 -> {
                val it = p1 as EffectHolder
                val screen = x.visualizerView().scene()
                it.effect()?.let { effect ->
                    // only one effect add or remove may be pending at a time
                    if (!screen.isAddingEffect && !screen.isRemovingEffect) {
                        screen.isAddingEffect = true
                        screen.pendingEffect = effect
                        x.effectViewModel.effectLoaders.addNewItems(it)
                    }
                }
            }
            14 -> {
                val it = p1 as EffectHolder
                val screen = x.visualizerView().scene()
                it.effect()?.let { effect ->
                    if (!screen.isRemovingEffect && !screen.isAddingEffect) {
                        screen.isRemovingEffect = true
                        screen.pendingEffect = effect
                        x.effectViewModel.effectLoaders.removeItem(it)
                    }
                }
            }
            15 -> {
                val it = p1 as View
                // The text editor, selected item and selector are cleared before the prop sheet
                // opens. Tab choices made on the sheet go to ObsaLorLayerCallback case 0. After
                // that the sheet behavior is set to state 3.
                x.setTextEditorVisible(false)
                x.editViewModel().selectedItem.k(null)
                x.setSelectorVisible(false)
                (x.binding()).tabEditPropSheet.show(
                    x.tabNames,
                    true,
                    ObsaLorLayerCallback(x, 0)
                )
                x.propSheetBehavior().setState(3)
            }
            16 -> {
                val it = p1 as View
                // Layers are saved before the selection is cleared and edit mode starts, so the
                // saved list is the scene as it was on entry.
                x.editViewModel().saveLayers(x.visualizerView().scene().getLayers())
                x.visualizerView().scene().selectModel(null, true)
                x.setLayerEditMode(true)
            }
            17 -> {
                val it = p1 as View
                x.setLayerEditMode(false)
            }
            18 -> {
                val it = p1 as View
                x.visualizerView().scene().undo()
            }
            19 -> {
                val it = p1 as View
                x.visualizerView().scene().redo()
            }
            20 -> {
                val it = p1 as View
                x.setTextEditorVisible(false)
                // Clearing editingText along with hiding the editor leaves the scene with no text
                // under edit.
                x.visualizerView().scene().editingText = null
            }
            21 -> {
                val it = p1 as View
                x.onBackPressed()
            }
            22 -> {
                val it = p1 as View
                x.hideChangeSkinPanel()
            }
            23 -> {
                val it = p1 as View
                // On any tab but 1, the selected item is applied and then cleared. A ModelSelector
                // is applied directly, a String only on tab 2, as an ImageView built from that
                // JSON, and any other type is dropped.
                if (x.editViewModel().selectedTab.value != 1) {
                    //select item
                    x.editViewModel().selectedItem.value?.let { data ->
                        when (data) {
                            is ModelSelector -> {
                                x.editViewModel().selectVisualizer(data)
                            }
                            is String -> {
                                (x.editViewModel().selectedTab.value)?.let {
                                    if (it == 2) {
                                        x.editViewModel().selectVisualizer(
                                            ModelSelector(ImageView.newJsonInstance(data))
                                        )
                                    }
                                }
                            }
                            else -> {}
                        }
                        x.editViewModel().selectedItem.j(null)
                    }
                } else {
                    // On tab 1, the selection is cleared, and if text is pending the preview
                    // editor opens; its result is passed back to pendingText.
                    x.editViewModel().selectedItem.j(null)
                    //check if editing
                    x.editViewModel().pendingText.value?.let {
                        val isEditing = x.editingPreset != null
                        (x.binding()).tvPreview.showEditor(isEditing, null, null) {
                            x.editViewModel().pendingText.k(it)
                        }
                    }
                }
            }
            24 -> {
                val it = p1 as ModelSelector
                val screen = x.visualizerView().scene()
                screen.applySelector(it)
            }
            25 -> {
                val it = p1 as LayerViewHolder
                (x.binding()).rvLayerEditor.startDrag(it)
            }
            else -> {
                // The selected model is changed only when it is a BitmapTextView: 0 makes it GONE
                // and any other value makes it VISIBLE.
                val it = p1 as Int
                (x.editViewModel().selectedModelData().value as g_2?)?.let { pair ->
                    (pair.c as Model?)?.let { model ->
                        if (model is BitmapTextView) {
                            model.visibility = if (it == 0) View.GONE else View.VISIBLE
                        }
                    }
                }
            }
        }
        return Unit
    }
}
