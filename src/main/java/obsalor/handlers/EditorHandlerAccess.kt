package obsalor.handlers

import android.graphics.Rect
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.effect.EffectHolder
import app.propeditor.VisualizerEditorFragment
import app.ui.adapter2.LayerAdapter
import app.util.DialogFactory
import app.visualization.VisualizerScreen
import app.visualization.viewmodel.EffectViewModel
import app.visualizer3.ModelSelector
import app.visualizer3.TextParams
import app.visualizer4.SpriteViewModel
import com.badlogic.gdx.Gdx
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visibleBy
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivityObsaLorBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.TextViewEditorPreview
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.animation.AnimationPack
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.BitmapTextView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.view_inflater.tab_layout_2.MyTabTagLayout2
import presets.SavePresetDialogFragment
import visualizer2.VisualizerViewModel
import java.util.WeakHashMap

// The editor screen (ObsaLorActivity), its canvas and its lists under the names the editor
// handlers (ObsaLorAction, ObsaLorActivityHandler, ObsaLorLayerCallback) call.

/** The editor canvas fragment. */
fun ObsaLorActivity.visualizerView(): VisualizerEditorFragment = editorFragment

/** The canvas state (the libGDX application) of the editor fragment. */
fun VisualizerEditorFragment.scene(): VisualizerScreen = editorState

fun ObsaLorActivity.binding(): ActivityObsaLorBinding = binding

fun ObsaLorActivity.requireBinding(): ActivityObsaLorBinding = binding

fun ObsaLorActivity.layerAdapter(): LayerAdapter = layerAdapter

fun ObsaLorActivity.bottomSheetBehavior(): BottomSheetBehavior<*> = bottomSheetBehavior

/** The edit sheet's behaviour (the bottom sheet that holds the prop tabs). */
fun ObsaLorActivity.propSheetBehavior(): BottomSheetBehavior<*> = bottomSheetBehavior

/** The preset opened for editing; null for a new visualizer. */
val ObsaLorActivity.editingPreset: VisualizerPreset?
    get() = preset

/** The screen's sprite view model (the same instance the screen holds). */
val ObsaLorActivity.spriteViewModel: SpriteViewModel
    get() = ViewModelProvider(this)[SpriteViewModel::class.java]

/** The screen's effect view model (the same instance the screen holds). */
val ObsaLorActivity.effectViewModel: EffectViewModel
    get() = ViewModelProvider(this)[EffectViewModel::class.java]

/** The editor's view model, which receives the on-screen rect of the editor frame. */
val ObsaLorActivity.editorViewModel: Lazy<VisualizerViewModel>
    get() = lazyOf(ViewModelProvider(this)[VisualizerViewModel::class.java])

/** The titles of the adding sheet's tabs: spectrum, text, image. */
@Suppress("UNCHECKED_CAST")
val ObsaLorActivity.tabNames: List<String>
    get() = ObsaLorAction(this, 2).invoke() as List<String>

private val templatePaths = WeakHashMap<ObsaLorActivity, Lazy<String?>>()

/** The template the editor opens, read from the intent once (the extra is then removed). */
val ObsaLorActivity.templatePath: Lazy<String?>
    get() = templatePaths.getOrPut(this) { lazy { ObsaLorAction(this, 1).invoke() as String? } }

/** The size the edited visualizer is drawn at: the whole screen, as a preset plays. */
fun ObsaLorActivity.canvasSize(): Rect {
    val metrics = resources.displayMetrics
    return Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
}

/** The text preview of the screen, which follows the edited text model. */
fun ObsaLorActivity.previewController(): ObsaLorActivity = this

/** Shows the edited text model's params in the preview again. */
fun ObsaLorActivity.refresh() = updatePreview()

/** Puts the text preview's bottom edge at 80% of the canvas container's height. */
fun ObsaLorActivity.updateLayout() {
    val container = binding.fragmentContainer
    val preview = binding.tvPreview
    if (container.measuredHeight > 10) {
        preview.y = container.measuredHeight * 0.8f - preview.measuredHeight
    }
}

/** Closes the skin picker and shows the model panel again. */
fun ObsaLorActivity.hideChangeSkinPanel() = setSkinVisibility(false)

/** The check button confirms the text; it is off while the text is empty. */
fun ObsaLorActivity.setTextDoneEnabled(enabled: Boolean) = setCheckEnabled(enabled)

/** Shows or hides the text preview over the canvas. */
fun ObsaLorActivity.setTextEditorVisible(visible: Boolean) {
    binding.tvPreview.visibleBy(visible)
}

/** Shows or hides the adding sheet (spectrum, text and image pickers). */
fun ObsaLorActivity.setSelectorVisible(visible: Boolean) {
    binding.frameContainerAddObject.visibleBy(visible)
}

/** Shows the layer list for reordering (filled with the canvas's layers, topmost first) or hides it. */
fun ObsaLorActivity.setLayerEditMode(enabled: Boolean) {
    if (enabled) {
        layerAdapter.setItems(editorFragment.editorState.layers.reversed())
    }
    binding.rvLayerEditor.visibleBy(enabled)
}

// The canvas state.

/** The model being edited on the canvas. */
val VisualizerScreen.selectingModel: Model?
    get() = selectedModel

/** A layer waiting to be added on the render thread. */
var VisualizerScreen.isAddingLayer: Boolean
    get() = hasPendingLayer
    set(value) {
        hasPendingLayer = value
    }

/** A layer (or the selected model) waiting to be removed on the render thread. */
var VisualizerScreen.isRemovingLayer: Boolean
    get() = hasPendingLayerRemoval
    set(value) {
        hasPendingLayerRemoval = value
    }

var VisualizerScreen.isAddingEffect: Boolean
    get() = hasPendingEffect
    set(value) {
        hasPendingEffect = value
    }

var VisualizerScreen.isRemovingEffect: Boolean
    get() = hasPendingEffectRemoval
    set(value) {
        hasPendingEffectRemoval = value
    }

fun VisualizerScreen.getAnimationPacks(): List<AnimationPack> = animationPacks

fun VisualizerScreen.getLayers(): List<Layer> = layers

/** Loads the texture at [path] on the render thread; it becomes an animation pack when loaded. */
fun VisualizerScreen.changePack(path: String) {
    pendingPath = path
    hasPendingLoad = true
}

private val editingTexts = WeakHashMap<VisualizerScreen, BitmapTextView>()

/** The text model open in the text editor, if any. */
var VisualizerScreen.editingText: BitmapTextView?
    get() = editingTexts[this]
    set(value) {
        if (value == null) editingTexts.remove(this) else editingTexts[this] = value
    }

/**
 * Replaces the edited model's layer by one built from [selector] (another skin), keeping its place
 * in the layer order; with nothing selected the new layer goes on top. Runs on the render thread.
 */
fun VisualizerScreen.applySelector(selector: ModelSelector) {
    Gdx.app?.postRunnable {
        val model = selectedModel
        val oldLayer = model?.let { m -> layers.firstOrNull { it.models.contains(m) } }
        val newLayer = selector.createLayer(this)
        val index = oldLayer?.let { layers.indexOf(it) } ?: -1
        if (index >= 0) {
            oldLayer?.clearForRemoving()
            layers[index] = newLayer
        } else {
            layers.add(newLayer)
        }
        layerHistory.snapshot()
        syncLayersState()
        selectModel(newLayer.models.firstOrNull(), true)
    }
}

fun Layer.getModels(): List<Model> = models

// The layer list.

fun LayerAdapter.setItems(layers: List<Layer>?) {
    submitData(layers ?: emptyList())
}

/** The row of the first layer [predicate] accepts; -1 if none. */
fun LayerAdapter.findItemIndex(predicate: (Any?) -> Boolean): Int = indexOfFirst(predicate)

/** Puts [item] in the row at [index] in place of the layer there. */
fun LayerAdapter.newItem(index: Int, item: Any?) {
    if (index !in items.indices) return
    items[index] = item
    notifyItemChanged(index)
    notifyListeners(items)
}

fun LayerAdapter.addItem(index: Int, item: Any?) = insertItem(index, item)

/** Hears a tapped layer and its row. */
val LayerAdapter.onItemSelected: ((Layer, Int) -> Unit)?
    get() = listener

/** Marks the layer rows that hold [model]. */
fun LayerAdapter.setSelectedModel(model: Model?) {
    if (selectedModel == model) return
    selectedModel = model
    notifyDataSetChanged()
}

private val dragStarters = WeakHashMap<LayerAdapter, (Any?) -> Unit>()

/** Hears the row holder whose drag handle was pressed. */
var LayerAdapter.predicate: ((Any?) -> Unit)?
    get() = dragStarters[this]
    set(value) {
        if (value == null) dragStarters.remove(this) else dragStarters[this] = value
    }

// View models, views and dialogs.

/** Posts a value; observers get it on the main thread. */
fun <T> MutableLiveData<T>.j(value: T) {
    postValue(value)
}

private val spriteModels = WeakHashMap<SpriteViewModel, MutableLiveData<List<Model>>>()

/** The image models of the edited visualizer that the sprite manager lists. */
fun SpriteViewModel.spritesData(): MutableLiveData<List<Model>> =
    spriteModels.getOrPut(this) { MutableLiveData<List<Model>>() }

/** The effects added in the effect panel. */
val EffectViewModel.effectLoaders: MutableLiveData<List<EffectHolder>>
    get() = activeEffects

fun EffectHolder.effect(): Effect? = effect

/** The text of the params. */
val TextParams.content: String
    get() = text

fun TextViewEditorPreview.bindText(params: TextParams) = applyTextParams(params)

fun TextViewEditorPreview.setScaleRatio(ratio: Float) {
    scaleRatio = ratio
}

/**
 * Draws the preview text to a picture (shared when [isEditing]) and hands its path to [onDone];
 * an empty path when there was nothing to draw.
 */
fun TextViewEditorPreview.showEditor(
    isEditing: Boolean,
    path: String?,
    params: TextParams?,
    onDone: (String) -> Unit
) = export(isEditing, path, params, onDone)

/** Shows [tabs]; a picked tab goes to [onTabSelected] with this layout and the tab's index. */
fun MyTabTagLayout2.show(tabs: List<String>, notifyListener: Boolean, onTabSelected: (Any?, Any?) -> Any) {
    setTabs(tabs, notifyListener) { index, _ -> onTabSelected(this, index) }
}

/** The collapsed height of the sheet. */
fun BottomSheetBehavior<*>.I(height: Int) {
    peekHeight = height
}

fun DialogFactory.createLoadingDialog(context: android.content.Context) = showLoadingDialog(context)

fun SavePresetDialogFragment.showDialog(manager: FragmentManager) = show(manager, "SavePresetDialog")

/** The first and second values of a pair under the short names the handlers read. */
val Pair<*, *>.c: Any?
    get() = first

val Pair<*, *>.x: Any?
    get() = second
