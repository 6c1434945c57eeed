/*
 * Lazy initializers for VisualizerEditorFragment, chosen by kind: preferences and the manager from
 * the application's Hilt entry point, an AlbumArtHandling bound to the fragment's lifecycle scope
 * and editor state, and the template path argument.
 */
package app.propeditor

import androidx.lifecycle.lifecycleScope
import app.di.VisualizerEntryPoint
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.AlbumArtHandling
import dagger.hilt.android.EntryPointAccessors

class EditorProviderLambda(
    private val owner: VisualizerEditorFragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // requireActivity throws if the fragment is not attached, so kinds 0 and 1 must first be
        // read after attach.
        0 -> EntryPointAccessors.fromApplication(owner.requireActivity(), VisualizerEntryPoint::class.java).getPreferences()
        1 -> EntryPointAccessors.fromApplication(owner.requireActivity(), VisualizerEntryPoint::class.java).getJalveMexManager()
        2 -> AlbumArtHandling(owner.activity, owner.lifecycleScope, owner.editorState)
        // The template path is consumed once so it is not applied again later.
        else -> owner.arguments?.getString("template_path")?.also {
            owner.arguments?.remove("template_path")
        }
    }
}
