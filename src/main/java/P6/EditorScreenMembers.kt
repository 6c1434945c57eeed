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
 * Shows the editor of one prop of the edited model: its tab is selected in the prop editor, and a
 * text prop gets its preview.
 */
fun ObsaLorActivity.showEditor(prop: EditProp) {
    val index = viewModel.themeCache.value.value?.indexOf(prop) ?: -1
    if (index >= 0) viewModel.indexLiveData.value.value = index
    updateTextPreview(prop)
}
