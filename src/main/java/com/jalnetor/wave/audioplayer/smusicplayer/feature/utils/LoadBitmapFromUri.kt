package com.jalnetor.wave.audioplayer.smusicplayer.feature.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/**
 * Work for withContext: the cover picture embedded in the audio file at [uri] (a content uri or
 * a file path), or null when it has none or can't be read. Blocking: run it off the main thread.
 */
fun LoadBitmapFromUri(uri: Uri): suspend CoroutineScope.() -> Bitmap? = {
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(StorageUtils.getContext(), uri)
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
