package emoji

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import androidx.emoji2.text.EmojiCompat
import app.task.TaskRunnable
import java.util.concurrent.Executor

/**
 * Loads the emoji font from a downloadable-font provider for EmojiCompat: [load] keeps the
 * callback and runs app.task.TaskRunnable(19, this) on [executor], which fetches the font
 * ([fetchFont]), builds the emoji metadata from it and hands it to the callback.
 */
class FontMetadataLoader(
    val context: Context,
    private val request: FontRequest,
    private val executor: Executor
) : EmojiCompat.MetadataRepoLoader {

    /** Guards [callback]. */
    val lock = Any()

    /** Who hears the result; null once the load is over. */
    var callback: EmojiCompat.MetadataRepoLoaderCallback? = null

    override fun load(loaderCallback: EmojiCompat.MetadataRepoLoaderCallback) {
        synchronized(lock) {
            callback = loaderCallback
        }
        executor.execute(TaskRunnable(19, this))
    }

    /** The first font the provider gives for the request; throws when it gives none. */
    fun fetchFont(): FontsContractCompat.FontInfo {
        val result = try {
            FontsContractCompat.fetchFonts(context, null, request)
        } catch (e: PackageManager.NameNotFoundException) {
            throw RuntimeException("provider not found", e)
        }
        if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw RuntimeException("fetchFonts failed (${result.statusCode})")
        }
        val fonts = result.fonts
        if (fonts.isNullOrEmpty()) {
            throw RuntimeException("fetchFonts failed (empty result)")
        }
        return fonts[0]
    }

    /** Forgets the callback once the result has been handed on. */
    fun cleanUp() {
        synchronized(lock) {
            callback = null
        }
    }
}
