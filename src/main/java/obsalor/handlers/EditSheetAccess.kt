package obsalor.handlers

import androidx.lifecycle.MutableLiveData
import app.propeditor.VisualizerEditorFragment
import app.visualization.VisualizerScreen
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model

// The editor pieces the edit-sheet callback reaches from the editor screen.

/** Sets a LiveData's value on the main thread (the name the sheet callback calls). */
fun <T> MutableLiveData<T>.k(value: T) {
    this.value = value
}

/** The editor canvas fragment of the screen. */
val ObsaLorActivity.editor: VisualizerEditorFragment
    get() = editorFragment

/** The editor state that the canvas fragment drives. */
val VisualizerEditorFragment.controller: VisualizerScreen
    get() = editorState

/** The state of the editor session now open (the editor state itself). */
val VisualizerScreen.current: VisualizerScreen
    get() = this

/** The model being edited; null clears the selection. */
var VisualizerScreen.selectedItem: Model?
    get() = selectedModel
    set(value) {
        if (value == null) deselectModel() else selectModel(value, true)
    }
