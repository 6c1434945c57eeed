/*
 * One-argument LiveData callback for VisualizerEditorFragment. Depending on kind, it passes a
 * non-null song to album art handling, reloads themes, stores the frame rect in the editor state,
 * opens a loading dialog, or applies a loaded preset.
 */
package app.propeditor

import android.graphics.Rect
import app.model2.Song
import app.util.DialogFactory
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.AlbumArtHandling

class EditorCallbackLambda(
    private val owner: VisualizerEditorFragment,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            Unit.also { _ ->
                val song = p1 as Song?
                val handling = owner.albumArtHandling as AlbumArtHandling
                if (song != null) {
                    handling.handle(song)
                }
            }
        }
        1 -> {
            Unit.also { _ ->
                owner.presetViewModel.reloadThemes()
            }
        }
        2 -> Unit.also { _ -> owner.editorState.frameRect = p1 as Rect }
        3 -> {
            // Only true opens a dialog; false does nothing here. The dialog is closed by the
            // preset branch below.
            val loading = p1 as Boolean
            Unit.also { _ ->
                if (loading) {
                    owner.activity?.let { owner.loadingDialog = DialogFactory.showLoading(it) }
                }
            }
        }
        else -> {
            // After the preset is applied, the dialog is dismissed and the reference cleared, so
            // the next load can store a new one.
            val preset = p1 as VisualizerPreset
            Unit.also { _ ->
                owner.editorState.applyPreset(preset)
                owner.loadingDialog?.dismiss()
                owner.loadingDialog = null
            }
        }
    }
}
