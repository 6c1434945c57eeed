package obsalor.handlers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.visualizer3.ModelSelector
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model

/**
 * What the editor screen's adding sheet holds across configuration changes: the tab shown
 * ([selectedTab]: 0 spectrum, 1 text, 2 image), the item picked in it ([selectedItem]: a
 * ModelSelector or an image path), the text waiting for the text editor ([pendingText]) and the
 * layers as they were when the layer list was opened for editing ([savedLayers]).
 */
class EditorPicksViewModel : ViewModel() {
    val selectedTab = MutableLiveData<Int>()
    val selectedItem = MutableLiveData<Any?>()
    val pendingText = MutableLiveData<Any?>()

    var savedLayers: List<Layer> = emptyList()
        private set

    fun saveLayers(layers: List<Layer>) {
        savedLayers = ArrayList(layers)
    }
}

/**
 * The editor screen's picks ([EditorPicksViewModel]) together with the screen's theme view model,
 * which loads a picked visualizer into the editor and holds the edited model.
 */
class EditorPicks(private val activity: ObsaLorActivity) {
    private val picks: EditorPicksViewModel =
        ViewModelProvider(activity)[EditorPicksViewModel::class.java]

    val selectedTab: MutableLiveData<Int> get() = picks.selectedTab
    val selectedItem: MutableLiveData<Any?> get() = picks.selectedItem
    val pendingText: MutableLiveData<Any?> get() = picks.pendingText

    fun saveLayers(layers: List<Layer>) = picks.saveLayers(layers)

    /** Loads the picked visualizer: it replaces the edited model's layer, or is added on top. */
    fun selectVisualizer(selector: ModelSelector) = activity.themeViewModel.loadModel(selector, true)

    /** The edited model and its layer. */
    fun selectedModelData(): LiveData<Pair<Model?, Layer?>> = activity.themeViewModel.getThemes()
}

/** The editor screen's picks (see [EditorPicks]). */
fun ObsaLorActivity.editViewModel(): EditorPicks = EditorPicks(this)
