package app.player

import android.content.Context
import android.content.Intent
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import java.io.File

/**
 * The visualizer editor's unsaved project (files/visualizer/editor_project), which the main screen
 * offers to continue after the editor was left suddenly.
 */
class EditorDraft(private val context: Context) {
    val projectDir: File
        get() = File(context.filesDir, "visualizer/editor_project")

    fun hasDraft(): Boolean = File(projectDir, "theme.json").exists()

    /** Drops the unsaved project, so the editor starts empty next time. */
    fun clearDraft() {
        projectDir.deleteRecursively()
    }
}

internal val MainActivity.draftViewModel: EditorDraft
    get() = EditorDraft(this)

/** The editor's intent for [preset] (null starts a new one); [fromDraft] continues the unsaved project. */
fun ObsaLorActivity.Companion.newIntent(context: Context, preset: VisualizerPreset?, fromDraft: Boolean = false): Intent {
    val intent = Intent(context, ObsaLorActivity::class.java)
    if (preset != null) intent.putExtra("preset_editor", preset)
    intent.putExtra("continue_editing", fromDraft)
    return intent
}
