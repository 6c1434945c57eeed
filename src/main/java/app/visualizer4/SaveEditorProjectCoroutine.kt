/*
 * Gets a file from FileUtils.copySpriteFile for the project name and puts its name in the editor's
 * fileNameLiveData.
 */
package app.visualizer4

import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.FileUtils

class SaveEditorProjectCoroutine(
    private val editor: SpriteViewModel,
    private val projectName: String
) {
    suspend operator fun invoke() {
        val context = editor.context
        val targetFile = FileUtils.copySpriteFile(
            context,
            projectName,
            "visualizer/editor_project"
        ) ?: return
        // Setting value requires the main thread; a null result returns earlier and leaves the
        // name as it was.
        editor.fileNameLiveData.value = targetFile.name
    }
}
