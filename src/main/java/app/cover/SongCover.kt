package app.cover

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.model2.Song

/**
 * The cover picture embedded in [song]'s audio file (its url: a content uri or a file path), or
 * null when it has none or the file can't be read. Blocking: call it off the main thread.
 */
fun loadBitmap(context: Context, song: Song): Bitmap? {
    val location = song.url
    if (location.isNullOrEmpty()) return null
    val retriever = MediaMetadataRetriever()
    return try {
        if (location.startsWith("content:")) {
            retriever.setDataSource(context, Uri.parse(location))
        } else {
            retriever.setDataSource(location)
        }
        retriever.embeddedPicture?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    } catch (e: Exception) {
        null
    } finally {
        try {
            retriever.release()
        } catch (e: Exception) {
        }
    }
}
