package visualizer2

import androidx.lifecycle.MutableLiveData
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.visualizer_theme.viewmodel.VisualizerScreenRequests

/**
 * The selector's "open the editor" request (template folder or null, new preset flag). Each value
 * set here is handed on to the player, which starts the editor (an empty template folder there
 * means an empty preset). A posted value reaches setValue on the main thread, so it is handed on too.
 */
class EditRequestLiveData : MutableLiveData<Pair<String?, Boolean>>() {

    override fun setValue(value: Pair<String?, Boolean>?) {
        super.setValue(value)
        if (value != null) {
            VisualizerScreenRequests.requestEditVisualizer.setValue(value.first.orEmpty() to value.second)
        }
    }

}
