package app.history

import androidx.lifecycle.MutableLiveData
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import visualizer3.GdxApp
import org.json.JSONArray

/**
 * Undo history of layer snapshots stored as JSON, capped at 100 entries, with index marking the
 * current entry.
 */
class LayerHistory(private val app: GdxApp) {
    @JvmField
    var index = -1
    private val historyList by lazy { mutableListOf<LayerStack>() }

    @JvmField
    val historyLiveData: Lazy<MutableLiveData<LayerHistory>> = lazy { MutableLiveData(this) }

    fun getHistory() = historyList

    /** The last layer swapped in place, with its replacement (see VisualizerScreen.layersLive). */
    val layerLiveData by lazy { LayerChangeLiveData() }

    /**
     * After a layer was swapped in place outside an edit gesture (a skin switch on the render
     * thread): records the layers as one edit. The observers of [historyLiveData] are told on the
     * main thread, so the entry is saved there.
     */
    fun refresh() {
        val main = android.os.Looper.getMainLooper()
        if (android.os.Looper.myLooper() == main) saveState()
        else android.os.Handler(main).post { saveState() }
    }

    // The current entry, and the entries, as the undo/redo buttons read them.
    val position: Int get() = index

    fun snapshots(): List<LayerStack> = historyList

    /**
     * Records the current layers as a new history entry (see saveState).
     */
    fun snapshot() = saveState()

    /**
     * Replaces all current layers with ones rebuilt from the snapshot JSON, in array order;
     * invalid JSON throws before the clear is undone.
     */
    fun restoreLayers(stack: LayerStack) {
        app.layers.clear()
        app.layers.addAll(
            JSONArray(stack.jLayers).run {
                (0 until length()).map { i -> getJSONObject(i) }
            }.map { json -> Layer.autoCreateLayer(json, stack.gdxApp) }
        )
    }

    fun saveState() {
        val jsonArray = JSONArray()
        app.layers.forEach { layer -> jsonArray.put(layer.toJsonObject()) }

        val saveStack = LayerStack(app, jsonArray.toString())

        // A snapshot whose JSON equals the current entry is skipped, so index
        // and observers stay unchanged.
        getHistory().getOrNull(index)?.takeIf { stack -> saveStack.jLayers == stack.jLayers }?.let { return }

        // Drop every entry after the current position before appending
        if (index < getHistory().lastIndex) {
            // Truncates the redo branch: with 5 entries and index 2, entries 3 and 4 are removed.
            while (getHistory().lastIndex > index) {
                getHistory().removeAt(getHistory().lastIndex)
            }
        }

        // At 100 entries the oldest is dropped before appending, keeping the list at most 100
        // long.
        if (getHistory().size >= 100) getHistory().removeAt(0)
        getHistory().add(saveStack)
        index = getHistory().lastIndex

        // Observers are notified only after index points at the new last entry, on the main
        // thread: snapshots are taken on the render thread too.
        historyLiveData.value.postValue(this)
    }
}
