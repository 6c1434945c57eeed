package app.propeditor

import androidx.lifecycle.viewModelScope
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.launchIO
import visualizer2.VisualizerViewModel
import visualizer2.initializeVisualizers
import visualizer2.loadCreatorTemplates

/**
 * The resources the adding panel builds from: the installed visualizers (the built-in ones are
 * installed first, once) and the creator templates. Both loads keep their cache, so opening the
 * panel again reads nothing twice. Runs on the IO dispatcher in the view model's scope.
 */
fun VisualizerViewModel.loadResources() {
    launchIO(viewModelScope) {
        initializeVisualizers()
        loadCreatorTemplates()
    }
}
