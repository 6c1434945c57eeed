/*
 * Carries out one queued job, casting the receiver according to kind. The job either hands a model
 * and the flag to the visualizer's selection LiveData and editor, or builds the notification
 * artwork for a song. For artwork it first tries the picture embedded in the audio file, then a
 * stored thumbnail loaded through Glide, then a bundled drawable, and each step runs only while
 * artwork is still null. A StartForegroundTask is posted to the main looper only after artwork is
 * set, so that task sees the final bitmap.
 */
package app.visualization

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model

import app.model2.Song

import notification.NotificationHelper

import res.Drawables

import service.StartForegroundTask

import app.data.media.ContextHolder
import java.io.ByteArrayInputStream

/**
 * Runs one of two jobs, chosen by [kind]:
 * 0 publishes [payload] as the selected model of the visualizer screen in [receiver];
 * any other value loads the artwork of the song in [payload] for the notification helper in [receiver]
 * and then posts the foreground start on the main thread.
 */
class ArtworkTask(
    private val receiver: Any,
    private val flag: Boolean,
    private val kind: Int,
    private val payload: Any
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val visualizer = receiver as VisualizerScreen
                val artwork = payload as Model
                (visualizer.modelSelection as MutableLiveData<Any?>).setValue(Pair(artwork, flag))
                visualizer.editor.activeModel = artwork
            }
            else -> {
                val notifier = receiver as NotificationHelper
                val song = payload as Song
                val path = song.path
                // Any exception thrown while reading or decoding gives a null bitmap, which lets
                // the thumbnail and drawable fallbacks below take over.
                val bitmap: Bitmap? = try {
                    val retriever = MediaMetadataRetriever()
                    if (path != null) {
                        val stream = try {
                            retriever.setDataSource(path)
                            if (retriever.embeddedPicture != null) {
                                ByteArrayInputStream(retriever.embeddedPicture)
                            } else {
                                null
                            }
                        } finally {
                            // Releasing in finally frees the retriever even when setDataSource
                            // throws; the picture bytes are already in a Java byte array, so the
                            // stream can still read them afterwards.
                            retriever.release()
                        }
                        val options = BitmapFactory.Options()
                        // RGB_565 stores two bytes per pixel and keeps no alpha channel.
                        options.inPreferredConfig = Bitmap.Config.RGB_565
                        // This bounds-only decode of the picture fills outWidth and outHeight in
                        // options, and the sample size below is derived from them.
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeStream(stream, null, options)
                        // reset moves a ByteArrayInputStream back to its start, so the second
                        // decode reads the picture again from its first byte.
                        stream?.reset()
                        options.inJustDecodeBounds = false
                        // The sample size aims at a bitmap about 50 px on its smaller scale; a
                        // 1000x600 picture gives round(min(20, 12)) = 12.
                        options.inSampleSize = Math.round(
                            Math.min(options.outWidth * 1.0f / 50f, options.outHeight * 1.0f / 50f)
                        )
                        BitmapFactory.decodeStream(stream, null, options)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
                notifier.artwork = bitmap
                Log.d("LOG_DEBUG", "start foreground bitmap: " + notifier.artwork)

                // The thumbnail row is looked up for every song, but it is used only when the
                // embedded picture produced no bitmap.
                val thumbnail = notifier.thumbnailDao.findBySongId(song.id)
                if (notifier.artwork == null && thumbnail != null) {
                    val thumbnailPath = thumbnail.thumbnailPath
                    Log.d("LOG_DEBUG", "start foreground thumbnail: $thumbnailPath")
                    try {
                        // submit().get() blocks until Glide finishes, so this branch must run off
                        // the main thread; a failed load leaves artwork null.
                        notifier.artwork = Glide.with(ContextHolder.get()).asBitmap().load(Uri.parse(thumbnailPath)).submit().get()
                    } catch (e: Exception) {
                        notifier.artwork = null
                    }
                    Log.d("LOG_DEBUG", "start foreground thumbnail bitmap: " + notifier.artwork)
                }

                // Fall back to the bundled theme background when no artwork could be loaded.
                if (notifier.artwork == null) {
                    notifier.artwork = BitmapFactory.decodeResource(
                        (notifier.service as MusicService).applicationContext.resources,
                        Drawables.bg_theme_app_10
                    )
                }
                // Posting to the main looper moves the foreground start back onto the main thread,
                // with the same flag and song this task received.
                Handler(Looper.getMainLooper()).post(StartForegroundTask(notifier, flag, song))
            }
        }
    }
}
