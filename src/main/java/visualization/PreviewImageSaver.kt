package visualization

import android.graphics.Bitmap
import androidx.core.view.drawToBitmap
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.runMain
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.TextViewEditorPreview
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class PreviewImageSaver(
    val path: String?,
    val preview: TextViewEditorPreview,
    val saveNow: Boolean,
    val callback: ((String?) -> Unit)?
) {
    suspend fun save() {
        var targetDir: String? = null

        // An existing file is deleted only when the path is non-empty and the preview is not
        // hosted by ObsaLorActivity, because the editor writes into its own project
        // directory.
        path?.let { existingPath ->
            val toDelete = if (existingPath.isNotEmpty() &&
                preview.context !is ObsaLorActivity
            ) existingPath else null
            toDelete?.let {
                try {
                    java.io.File(it).takeIf(java.io.File::exists)?.delete()
                } catch (e: FileNotFoundException) { /* ignore */ }
            }
        }

        targetDir = when {
            preview.context is ObsaLorActivity -> {
                preview.spectrumManager.editorProjectDir
            }
            path != null -> {
                // Drops the file name and then one more segment, so "a/b/c/x.png" gives "a/b".
                val parts = path.substringBeforeLast("/").split("/").toMutableList()
                parts.removeAt(parts.lastIndex)
                parts.joinToString("/")
            }
            else -> null
        }

        if (targetDir != null) {
            // Chụp bitmap từ preview
            val bitmap: Bitmap? = runMain { preview.drawToBitmap() }
            // A failed capture resets both export flags and reports null, so a later export can
            // still run.
            if (bitmap == null) {
                // huỷ xuất ảnh
                preview.exportPending = false
                preview.exportAllowed = true
                runMain { callback?.invoke(null) }
                return
            }

            // Tạo tên file & lưu ảnh
            val filename = "text_${System.currentTimeMillis()}.png"
            val dir = java.io.File(targetDir).apply { if (!exists()) mkdirs() }
            val outFile = java.io.File(targetDir, filename)

            var fos: FileOutputStream? = null
            var saved = false
            try {
                fos = FileOutputStream(outFile)
                // Compression errors are only logged, and the callback below then receives null
                // instead of the file name.
                saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try { fos?.close() } catch (e2: IOException) { e2.printStackTrace() }
            }

            runMain { callback?.invoke(if (saved) filename else null) }

            // Cho phép export lại
            preview.exportAllowed = true
            // An export requested while this one was running is replayed once it finishes, with
            // the same saveNow and callback.
            if (preview.exportPending) {
                preview.exportPending = false
                preview.export(saveNow, null, null, callback)
            }
        } else {
            runMain { callback?.invoke(null) }
        }
    }
}
