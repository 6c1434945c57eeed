package initializer

import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import java.io.File

/**
 * The file an export writes, without its extension (the export adds the chosen format's): a new
 * "visualizer_<time>" name in the app's pictures folder (the app's files folder when no external
 * storage is mounted). [owner] is the view model whose application gives the folder; [kind] is
 * the caller's tag for the path.
 */
class OutputPathInitializer(val kind: Int, val owner: AndroidViewModel) : () -> String {
    override fun invoke(): String {
        val app = owner.getApplication<android.app.Application>()
        val dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(app.filesDir, "Pictures")
        dir.mkdirs()
        return File(dir, "visualizer_" + System.currentTimeMillis()).absolutePath
    }
}
