package obsalor.handlers

import android.content.Context
import android.content.Intent
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset

/** Intents that open the visualizer editor (ObsaLorActivity). */
object EditorIntents {

    /**
     * Opens the editor on [preset] (null for a new visualizer), optionally from the template at
     * [templatePath]; [continueEditing] resumes the last unsaved edit. The preset and the template
     * path are only put in when present, so the editor sees them as absent otherwise.
     */
    @JvmStatic
    fun createEditIntent(
        context: Context,
        preset: VisualizerPreset?,
        templatePath: String? = null,
        continueEditing: Boolean = false,
    ): Intent {
        val intent = Intent(context, ObsaLorActivity::class.java)
        if (preset != null) {
            intent.putExtra("preset_editor", preset)
        }
        intent.putExtra("continue_editing", continueEditing)
        if (templatePath != null) {
            intent.putExtra("template_path", templatePath)
        }
        return intent
    }
}
