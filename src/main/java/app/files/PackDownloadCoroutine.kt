/*
 * Copies a pack's file into a folder under the app's files directory and deletes the pack at
 * packModel.packPath. It then publishes only the copied file's name through downloadedFile. The
 * folder comes from the pack's base path, made relative to the files directory.
 */
package app.files

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.FileUtils
import java.io.File

class PackDownloadCoroutine(
    private val viewModel: VisualizerViewModel,
    private val packModel: Model,
    private val fileName: String
) {
    suspend operator fun invoke() {
        val context = viewModel.context
        val spriteFolder = File(context.filesDir.absolutePath)
        if (!spriteFolder.exists()) {
            spriteFolder.mkdir()
        }

        val rootPath = spriteFolder.absolutePath
        // Both the root prefix and the leading slash are stripped, so a base path of
        // "<filesDir>/packs/x" becomes "packs/x".
        val folder = packModel.gdxApp.basePath.removePrefix(rootPath).removePrefix("/")
        val file = FileUtils.copySpriteFile(
            viewModel.context, fileName, folder
        ) ?: return
        val packFile = File(packModel.packPath)
        if (packFile.exists()) {
            packFile.delete()
        }
        viewModel.downloadedFile.value = file.name
    }
}
