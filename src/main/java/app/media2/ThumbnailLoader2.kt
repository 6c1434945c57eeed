/*
 * Produces a bitmap for one song by trying three sources in turn, and returns null when none of
 * them works. load reads the song's cover row through the DAO taken from the Hilt entry point and
 * decodes its custom file if one is set. Otherwise it loads the song URI through Glide, and as a
 * last step it decodes the row's stored thumbnail from the app assets. Each decoder catches its
 * own errors and returns null, so the next source is still tried.
 */
package app.media2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import app.di.RepositoryProvider
import app.database.PlaylistSongDao
import app.model2.Song
import com.bumptech.glide.Glide
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import java.io.FileInputStream

class ThumbnailLoader2(
    private val context: Context,
    private val request: Song
) {
    // Tries the custom file first, then the song's URI, then the default asset thumbnail.
    suspend fun load(): Bitmap? {
        var bmp : Bitmap? = null

        try {
            // A missing cover row and a row without customPath both skip the file decode and go
            // straight to Glide.
            val customPath = playlistSongDao().findSongCover(request.songId)?.customPath
            if (customPath != null){
                // If the file is missing or cannot be decoded, decodeCustom returns null and the
                // Glide step still runs.
                bmp = decodeCustom(customPath)
            }
            // get() blocks until Glide finishes. A failed load throws and yields null here, so the
            // asset fallback below is still tried.
            bmp = bmp ?: try { Glide.with(context)
                .asBitmap()
                .load(Uri.parse(request.uri))
                .submit()
                .get() } catch (e: Exception) { null }
            if (bmp == null){
                // Without a cover row thumbnailPath is null, the let is skipped and load returns
                // null.
                val thumbnailPath = playlistSongDao().findSongCover(request.songId)?.thumbnailPath
                Log.d("log_hihi","defaultThumb: "+thumbnailPath)
                bmp=thumbnailPath?.let { decodeAsset(it) }
            }
        }
        catch (e: Exception){
            // Errors outside the inner catches, such as a failing DAO lookup, end the whole chain
            // with null rather than trying the later sources.
            return null
        }
        return try {
            Log.d("log_hihi","bmp: "+bmp)
            bmp
        }catch (_: Exception){
            null
        }
    }
    private fun playlistSongDao(): PlaylistSongDao {
        // The DAO is fetched from the application's Hilt entry point on every call, so one load
        // does this lookup up to twice.
        val repo = EntryPointAccessors.fromApplication(
            context,
            RepositoryProvider::class.java
        ).playlistRepository
        return repo
    }

    private fun decodeCustom(path: String): Bitmap? {
        return try {
            val filePathy: File = File(path)
            val opts = BitmapFactory.Options().apply {
                // ARGB_8888 keeps full colour and alpha for custom images, while asset decodes use
                // the BitmapFactory defaults.
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }
            FileInputStream(filePathy).use { BitmapFactory.decodeStream(it, null, opts) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }



    private fun decodeAsset(filePath: String): Bitmap? {
        return try {
            // The path is opened relative to the app's assets, not the file system as in
            // decodeCustom.
            context.assets.open(filePath).use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            e.printStackTrace(); null
        }
    }

}
