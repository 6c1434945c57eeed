/*
 * libGDX fragment that runs the visualizer editor, with VisualizerScreen as both render listener
 * and editable state. View creation sizes the frame from the WIDTH and HEIGHT arguments.
 * onViewCreated links the screen to the shared JalveMexViewModel and registers
 * EditorCallbackLambda observers. It then either starts a fresh load or reopens the project in the
 * manager's editor directory. A fresh load opens a loading dialog, which the loaded-preset
 * observer dismisses.
 */
package app.propeditor

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.util.DialogFactory
import app.player.PlayerHolder
import app.ui.visualizer.JalveMexViewModel
import app.visualization.VisualizerScreen
import visualizer2.VisualizerViewModel
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration
import com.badlogic.gdx.backends.android.AndroidFragmentApplication
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset

class VisualizerEditorFragment : AndroidFragmentApplication() {
    /**
     * Shared with EditorCallbackLambda, which creates it when loading is true and dismisses and
     * nulls it once a preset is applied.
     */
    var loadingDialog: AlertDialog? = null
    var preset: VisualizerPreset? = null
    var continueEditing: Boolean = false
    private val preferences by lazy(EditorProviderLambda(this, 0))
    private val themeManager by lazy(EditorProviderLambda(this, 1))
    val albumArtHandling by lazy(EditorProviderLambda(this, 2))
    /**
     * First read in onViewCreated. The argument is removed then, but this lazy keeps the value for
     * the fragment's lifetime.
     */
    private val templatePath by lazy(EditorProviderLambda(this, 3))
    val editorState: VisualizerScreen by lazy { VisualizerScreen() }
    val presetViewModel: JalveMexViewModel by activityViewModels()
    val themeViewModel: VisualizerViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val config = AndroidApplicationConfiguration()
        // Requests 8 bits per color channel plus alpha, and a 4-bit depth buffer.
        config.a = 8
        config.b = 8
        config.g = 8
        config.r = 8
        config.depth = 4

        // A missing bundle gives 0, and getInt also returns 0 for an absent key.
        val w = arguments?.getInt("WIDTH") ?: 0
        val h = arguments?.getInt("HEIGHT") ?: 0
        val state = editorState
        state.frameWidth = w
        state.frameHeight = h

        // editorState becomes the libGDX listener, and its frame size is already set before this
        // call.
        return initializeForView(state, config)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        preset = arguments?.getParcelable("preset_editor")
        continueEditing = arguments?.getBoolean("continue_editing", false) ?: false
        presetViewModel.visualizerScreen = editorState
        presetViewModel.observeLayers(editorState.layerData)
        presetViewModel.observeSelection(editorState.selectionData)
        presetViewModel.observeProperties(editorState.propertyData)

        val songCallback = EditorCallbackLambda(this, 0)
        PlayerHolder.current.observe(viewLifecycleOwner) { songCallback(it) }
        val reloadCallback = EditorCallbackLambda(this, 1)
        themeViewModel.reloadEvent.observe(viewLifecycleOwner) { reloadCallback(it) }
        val frameCallback = EditorCallbackLambda(this, 2)
        themeViewModel.frameBounds.observe(viewLifecycleOwner) { frameCallback(it) }
        val loadingCallback = EditorCallbackLambda(this, 3)
        themeViewModel.loading.observe(viewLifecycleOwner) { loadingCallback(it) }

        // The loaded-preset observer is registered only for a fresh load. When continuing, the
        // preset is built directly and no dialog opens.
        if (!continueEditing) {
            val presetCallback = EditorCallbackLambda(this, 4)
            themeViewModel.loadedPreset.observe(viewLifecycleOwner) { presetCallback(it) }
            val path = templatePath as String?
            if (path.isNullOrEmpty()) {
                applyFromPreset(preset?.basePath?.takeIf { it.length > 0 })
            } else {
                loadFromThemeFolder(path)
            }
        } else {
            val manager = themeManager as JalveMexManager
            editorState.applyPreset(
                VisualizerPreset("Editor",
                manager.editorProjectDir,
                manager.editorProjectDir + "/theme.json", "", ""))
        }
    }

    private fun applyFromPreset(projectDir: String?) {
        activity?.let { loadingDialog = DialogFactory.showLoading(it) }
        themeViewModel.loadProject(projectDir, true)
    }

    private fun loadFromThemeFolder(folder: String) {
        themeViewModel.loadTemplate(folder)
        // Here the dialog opens after the load starts, while applyFromPreset opens it before. In
        // both cases EditorCallbackLambda kind 4 closes it.
        activity?.let { loadingDialog = DialogFactory.showLoading(it) }
    }
}
