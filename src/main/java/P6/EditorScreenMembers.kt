package P6

import app.ui.visualizer.JalveMexViewModel
import app.visualizer3.EditProp
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.invisible
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity

// What the edit-tab handler (EditActionHandler kind 2) calls on the editor screen.

/** The editor screen's view model. */
fun ObsaLorActivity.viewModel(): JalveMexViewModel = viewModel

/** Hides the text preview. */
fun ObsaLorActivity.clearPreview() {
    viewBinding.tvPreview.invisible()
}

/**
 * Shows the editor of one prop of the edited model: the prop editor follows the selected position
 * (which the edit-tab handler sets), and a text prop gets its preview.
 */
fun ObsaLorActivity.showEditor(prop: EditProp) {
    updateTextPreview(prop)
}
