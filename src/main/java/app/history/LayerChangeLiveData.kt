package app.history

import androidx.lifecycle.MutableLiveData
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer

/**
 * "This layer was replaced": the old layer with the one now standing at its place in the layer
 * list (a skin switch). Layers are swapped on the render thread, so [k] posts to the main thread.
 */
class LayerChangeLiveData : MutableLiveData<Pair<Layer, Layer>>() {

    /** Posts the (old layer, new layer) pair to the observers on the main thread. */
    fun k(change: Pair<Layer, Layer>) {
        postValue(change)
    }
}
