package app.ui.visualizer

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.lazy.LazyFactory
import app.ui.base.BaseAdViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.launchIO
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.visualization.VisualizerScreen
import app.visualizer3.EditProp
import app.visualizer3.ModelSelector
import app.visualizer3.TextParams
import app.visualizer4.SpriteProject
import com.badlogic.gdx.Gdx
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model

/**
 * Each Lazy is created on first read by LazyFactory with its own number, so nothing is allocated
 * until a screen reads it; getThemes and reloadThemes cast the values to LiveData.
 */
class JalveMexViewModel(
    application: Application,
    val themeManager: JalveMexManager
) : BaseAdViewModel(application) {
    var loading: Boolean = false
    val themeCache = lazy(LazyFactory(4)) as Lazy<MutableLiveData<List<EditProp>>>
    val downloadState: Lazy<Any?> = lazy(LazyFactory(15))
    val selectedTheme: Lazy<Any?> = lazy(LazyFactory(16))
    val themesLiveData: Lazy<Any?> = lazy(LazyFactory(17))
    val errorLiveData: Lazy<Any?> = lazy(LazyFactory(18))
    val previewTheme: Lazy<Any?> = lazy(LazyFactory(5))
    val backgroundTheme: Lazy<Any?> = lazy(LazyFactory(6))
    val ringTheme: Lazy<Any?> = lazy(LazyFactory(7))
    val barTheme: Lazy<Any?> = lazy(LazyFactory(8))
    val colorTheme: Lazy<Any?> = lazy(LazyFactory(9))
    val fontTheme: Lazy<Any?> = lazy(LazyFactory(10))
    val loadingLiveData: Lazy<Any?> = lazy(LazyFactory(11))
    val sortOrder: Lazy<Any?> = lazy(LazyFactory(12))
    val pendingAction: Lazy<Any?> = lazy(LazyFactory(13))
    val visibilityState: Lazy<Any?> = lazy(LazyFactory(14))

    /**
     * Sets the loading flag with postValue, so it can be called from any thread, before the reload
     * starts on the IO dispatcher.
     */
    fun reloadThemes() {
        (loadingLiveData.value as MutableLiveData<Boolean>).postValue(true)
        viewModelScope.launchIO(ReloadThemesBlock(this))
    }

    /**
     * Returns the same LiveData every time, made on first access, so observers added early still
     * get later reloads.
     */
    fun getThemes(): LiveData<Pair<Model?, Layer?>> {
        return themesLiveData.value as LiveData<Pair<Model?, Layer?>>
    }

    // ---- The visualizer editor (ObsaLorActivity, its editor fragment and panels) ----

    /** The preset being edited; null while a new one is made. */
    val preset = MutableLiveData<VisualizerPreset?>()

    /** The editor canvas; set by the editor fragment when it wires its data in. */
    var visualizerScreen: VisualizerScreen? = null

    /** The layers of the edited preset, topmost first, as the editor publishes them. */
    val layers = MediatorLiveData<List<Layer>>()

    /** The layer holding the selected model, or null. */
    val selectedLayer = MediatorLiveData<Layer?>()

    /** The export button is usable once the preset holds at least one layer. */
    val checkEnabled = MediatorLiveData<Boolean>()

    /** A layer that was just added to the editor (null: refresh the whole list). */
    val addedLayer = MutableLiveData<Layer?>()

    /**
     * What the adding panel picked (ringTheme): a ModelSelector, which the screen's layer
     * observer turns into a layer, or a picture path.
     */
    @Suppress("UNCHECKED_CAST")
    val layerState: LiveData<Any?> get() = ringTheme.value as LiveData<Any?>

    /** Visualizers offered to the editor; the entry marked isSelect is loaded. */
    val visualizerList = MutableLiveData<List<ModelSelector>?>()

    /** Text params from the text editor, paired with whether an existing text is edited. */
    val textParamsEvent = MutableLiveData<Pair<TextParams, Boolean>>()
    val textParams: LiveData<Pair<TextParams, Boolean>> get() = textParamsEvent

    /** True while the text editor edits an existing text model. */
    val isTextEditing = MediatorLiveData<Boolean>().apply {
        addSource(textParamsEvent) { pair ->
            val editing = pair?.second == true
            if (value != editing) value = editing
        }
    }

    /** The text preview is drawn and exported into the text model while this is set. */
    var textPreviewEnabled = true

    /** The edited model paired with its layer (first null: nothing selected). */
    @get:JvmName("getThemesData")
    val themes: LiveData<Pair<Model?, Layer?>> get() = getThemes()

    /** The edit tab selected in the prop editor, and the prop the editor changed last. */
    val indexLiveData = lazy { MutableLiveData<Int>() }
    val propsLiveData = lazy { MutableLiveData<EditProp?>() }

    /** The selected edit tab, under the name the edit-tab handler uses. */
    val selectedPosition: Lazy<MutableLiveData<Int>> get() = indexLiveData

    /** The text model picked on the canvas for text editing. */
    val selectedTextItem: Lazy<Any?> = lazy(LazyFactory(19))

    private var layerSource: LiveData<List<Layer>>? = null
    private var selectionSource: LiveData<Layer?>? = null
    private var propertySource: LiveData<Model?>? = null

    /** The folder of the preset being edited (its id when saved over); null for a new one. */
    val presetId = MutableLiveData<String?>()

    private val presetObserver = Observer<VisualizerPreset?> {
        presetId.value = it?.basePath
        // The save dialog opens on "save over or as new" for an edited preset, on "new" otherwise.
        (pendingAction.value as MutableLiveData<Any?>).value = it?.basePath
    }

    /** The layers of the edited preset, for saving. */
    val items: List<Layer> get() = layers.value ?: emptyList()

    init {
        preset.observeForever(presetObserver)
    }

    override fun onCleared() {
        super.onCleared()
        preset.removeObserver(presetObserver)
        visualizerScreen = null
    }

    /** Follows the editor's layer list; a new editor replaces the previous source. */
    fun observeLayers(source: LiveData<List<Layer>>) {
        layerSource?.let { layers.removeSource(it) }
        layerSource = source
        layers.addSource(source) { list ->
            layers.value = list
            checkEnabled.value = !list.isNullOrEmpty()
        }
    }

    /** Follows the editor's selected layer. */
    fun observeSelection(source: LiveData<Layer?>) {
        selectionSource?.let { selectedLayer.removeSource(it) }
        selectionSource = source
        selectedLayer.addSource(source) { layer -> selectedLayer.value = layer }
    }

    /**
     * Follows the editor's selected model: it becomes the edited model (with its layer). Its edit
     * props go to the prop editor only when its edit sheet opens (showEditSheet): a text's first
     * prop editor shows the text preview, which turns the canvas's touches off, its handles too.
     */
    fun observeProperties(source: LiveData<Model?>) {
        val target = getThemes() as MutableLiveData<Pair<Model?, Layer?>>
        // Hung on selectedLayer, which the editor screen observes for as long as it lives, so the
        // source stays active.
        val mediator = selectedLayer
        propertySource?.let { mediator.removeSource(it) }
        propertySource = source
        mediator.addSource(source) { model ->
            val layer = model?.let { m -> layers.value?.firstOrNull { it.models.contains(m) } }
            target.value = model to layer
        }
    }

    /** Selects the first model of a layer tapped in the layer list. */
    fun selectLayer(layer: Layer) {
        val screen = visualizerScreen ?: return
        screen.selectModel(layer.models.firstOrNull(), true)
    }

    /**
     * Replaces the edited model's layer by one built from the selector (another skin of the same
     * visualizer), keeping its place in the layer order; with nothing edited the new layer is
     * added on top. An unforced load of the skin already shown does nothing.
     */
    fun loadModel(selector: ModelSelector, force: Boolean) {
        val screen = visualizerScreen ?: return
        val (model, oldLayer) = getThemes().value ?: (null to null)
        if (!force && model?.modelSelector == selector) return
        Gdx.app?.postRunnable {
            val newLayer = selector.createLayer(screen)
            val index = oldLayer?.let { screen.layers.indexOf(it) } ?: -1
            if (index >= 0) {
                oldLayer?.clearForRemoving()
                screen.layers[index] = newLayer
            } else {
                screen.layers.add(newLayer)
                addedLayer.postValue(newLayer)
            }
            screen.layerHistory.snapshot()
            screen.syncLayersState()
            screen.selectModel(newLayer.models.firstOrNull(), true)
        }
    }

    /** Puts the picked sprite image into the edited model's image prop. */
    fun loadModelBySprite(sprite: SpriteProject?) {
        if (sprite == null) return
        val model = getThemes().value?.first ?: return
        val imageProp = model.getEditProps().firstOrNull { it.key == Model.ModelProp.KEY_IMAGE_PATH } ?: return
        imageProp.value = sprite.path
        Gdx.app?.postRunnable { model.applyEditProps(imageProp) }
    }

    /** Hands an effect added (or removed) in the effect panel to the editor's render thread. */
    fun updateEffect(effect: Effect?, added: Boolean) {
        val screen = visualizerScreen ?: return
        if (effect == null) return
        Gdx.app?.postRunnable {
            screen.pendingEffect = effect
            if (added) screen.hasPendingEffect = true else screen.hasPendingEffectRemoval = true
        }
    }

    /** The edit props of the editor's selected model, for the prop editor tabs. */
    fun updateEditorProps(props: List<EditProp>) {
        themeCache.value.value = props
    }
}
