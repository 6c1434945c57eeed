package thumbnail

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The picture chosen as a preset cover (selectedImage, a file path or content uri) and the writing
 * of that picture as the preset's thumbnail PNG. savedThumbnail gets the written path.
 */
class ThumbnailViewModel(application: Application) : AndroidViewModel(application) {

    val selectedImage = MutableLiveData<String>()
    val savedThumbnail = MutableLiveData<String>()

    /**
     * Decodes source, scales it so its longer side is at most MAX_SIZE px and writes it as PNG to
     * target. A source equal to target is only reported. A picture that cannot be read writes
     * nothing and reports nothing.
     */
    fun saveThumbnail(source: String, target: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if (source == target) {
                savedThumbnail.postValue(target)
                return@launch
            }
            val bitmap = decode(source) ?: return@launch
            val scale = minOf(1f, MAX_SIZE.toFloat() / maxOf(bitmap.width, bitmap.height))
            val scaled = if (scale < 1f) {
                Bitmap.createScaledBitmap(
                    bitmap,
                    (bitmap.width * scale).toInt().coerceAtLeast(1),
                    (bitmap.height * scale).toInt().coerceAtLeast(1),
                    true
                )
            } else bitmap
            val file = File(target)
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { scaled.compress(Bitmap.CompressFormat.PNG, 100, it) }
            savedThumbnail.postValue(target)
        }
    }

    private fun decode(source: String): Bitmap? {
        return if (source.startsWith("content:") || source.startsWith("file:")) {
            try {
                getApplication<Application>().contentResolver.openInputStream(Uri.parse(source))
                    ?.use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                null
            } catch (e: SecurityException) {
                null
            }
        } else {
            BitmapFactory.decodeFile(source)
        }
    }

    companion object {
        const val MAX_SIZE = 512
    }
}
