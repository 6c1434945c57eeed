/*
 * Works out where a file sits under the app's files directory and hands its folder and name to
 * FileUtils.copySpriteFile. When a copy comes back, its absolute path is published through the
 * view model's filePathLiveData.
 */
package app.files

import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.FileUtils

class FileLoadCoroutine(
    private val filePath: String,
    private val viewModel: VisualizerViewModel,
    private val fileName: String,
){
    suspend operator fun invoke() {
        val startIndex = viewModel.context.filesDir.absolutePath
        // For a filePath of "<filesDir>/sprites/a/b.png", removing the prefix and splitting gives
        // ["", "sprites", "a", "b.png"], so name is "b.png" and folder is "/sprites/a".
        val folderLayer = filePath.removePrefix(startIndex).split("/").toMutableList()
        val name = if (folderLayer.isEmpty()) null else folderLayer.removeAt(folderLayer.lastIndex)
        val folder = folderLayer.joinToString("/").removeSuffix("/")

        val file = FileUtils.copySpriteFile(
            viewModel.context, fileName, folder, name
        )
        if (file == null) return
        // Assigning to LiveData value must happen on the main thread, so this coroutine is
        // expected to run there.
        viewModel.filePathLiveData.value = file.absolutePath
    }


}
