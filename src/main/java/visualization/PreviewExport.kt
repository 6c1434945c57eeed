package visualization

import app.visualizer3.TextParams
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.TextViewEditorPreview

/**
 * Exports the preview as TextViewEditorPreview.export does, for a caller whose callback may be
 * absent and takes a nullable path: the exported path (empty when nothing was exported) is handed
 * on to [onExported] when there is one.
 */
fun TextViewEditorPreview.export(
    isShared: Boolean,
    path: String?,
    text: TextParams?,
    onExported: ((String?) -> Unit)?
) {
    export(isShared, path, text) { exported: String -> onExported?.invoke(exported) }
}
