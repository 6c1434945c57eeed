/*
 * Loads the cover for SongInfoFragment's song from its url on Dispatchers.IO and shows it in
 * ivImage, switching to Dispatchers.Main for the view update because views must be touched on the
 * main thread.
 */
package app.sort.dialog

import android.graphics.Bitmap
import androidx.core.net.toUri
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.LoadBitmapFromUri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadCoverBitmapJob(private val fragment: SongInfoFragment) {
    suspend fun run(scope: CoroutineScope) {
        var bitmap: Bitmap? = withContext(
            Dispatchers.IO,
            LoadBitmapFromUri(
                fragment.song.url.orEmpty().toUri()
            )
        )
        // A bitmap still cached on the song takes precedence over the freshly loaded one
        val cachedBitmap = fragment.song.weakRef.get() as? Bitmap
        // as? turns a missing or non-Bitmap value into null, and only then is the loaded bitmap,
        // which may itself be null, set on ivImage; when a cached bitmap exists, the view is not
        // updated here.
        if (cachedBitmap != null) {
            bitmap = cachedBitmap
        } else {
            withContext(Dispatchers.Main) {
                fragment.binding.ivImage.setImageBitmap(bitmap)
            }
        }
    }
}
