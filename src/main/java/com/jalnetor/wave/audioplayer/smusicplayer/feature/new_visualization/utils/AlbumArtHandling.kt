/*
 * Picks an album-art source for a song and hands the resulting image to the GdxApp. If the chosen
 * source fails, it falls back to the song's random thumbnail URL. `handle` passes to
 * `bindThumbnailSong`, which tries these sources in order: an existing local file path, the
 * low-quality URL loaded through Glide, a content-URI thumbnail on Android Q and later, and then
 * the random thumbnail. Every path except the existing local file runs inside `scope.launchIO`,
 * because the Glide and content-resolver loads block the thread they run on. Preferences come
 * lazily through a Hilt entry point and are used only to size the Q thumbnail.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils

import app.di.VisualizerEntryPoint
import dagger.hilt.android.EntryPointAccessors
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.Size
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.launchIO
import visualizer3.GdxApp
import java.io.File
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import app.model2.Song
import app.media.PlayerPrefs

class AlbumArtHandling(
    private val context: Context?,
    private val scope: CoroutineScope,
    private val gdxApp: GdxApp
) {

    companion object {
        const val DEFAULT_ALBUM_ART = "art.jpg"
    }

    /**
     * Resolved on first access and null when `context` is null, which makes the thumbnail size
     * below 0.
     */
    private val pref: PlayerPrefs? by lazy {
        context?.let { ctx ->
            EntryPointAccessors.fromApplication(ctx, VisualizerEntryPoint::class.java)
                .getPreferences()
        }
    }

    fun handle(song: Song) {
        bindThumbnailSong(song)
    }

    private fun bindThumbnailSong(song: Song) {
        // A non-empty path to a missing file goes straight to the random thumbnail and never tries
        // the URL or URI sources.
        if (song.thumbPath.isNotEmpty()) {
            if (File(song.thumbPath).exists())
                gdxApp.changeAlbumArt(song.thumbPath)
            else
                scope.launchIO {
                    changeToRandomThumb(song)
                }
        } else {
            // `thumbPath` is empty here, and `thumbUrlAndroidLowQ` is asserted non-null, so a null
            // value throws on the caller's thread.
            if (song.thumbUrlAndroidLowQ!!.isNotEmpty()) {
                scope.launchIO {
                    val bitmapAlbum: Bitmap? =
                        try {
                            // With no context the coroutine ends without changing the art and
                            // without a fallback.
                            val ctx = context ?: return@launchIO
                            // `submit().get()` blocks this IO coroutine until Glide delivers the
                            // bitmap or fails.
                            Glide.with(ctx)
                                .asBitmap()
                                .load(song.thumbUrlAndroidLowQ)
                                .addListener(object : RequestListener<Bitmap> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Bitmap>,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        // The fallback runs in its own coroutine. Returning false
                                        // lets Glide still mark the request as failed, so `get()`
                                        // throws and the catch below ends this coroutine; the
                                        // random thumbnail is then the only art change.
                                        scope.launchIO {
                                            changeToRandomThumb(song)
                                        }
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        model: Any,
                                        target: Target<Bitmap>,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        // Returning false lets the bitmap reach the future, so
                                        // `get()` returns it.
                                        return false
                                    }
                                })
                                .submit()
                                .get()
                        } catch (no_internet_or_no_album: Exception) {
                            return@launchIO
                        }

                    gdxApp.changeAlbumArt(bitmapAlbum!!)
                }
            } else {
                if (song.thumbUriAndroidQ != null) {
                    scope.launchIO {
                        try {
                            // Below Android Q nothing is loaded and no fallback runs.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // Asks for a square thumbnail sized by the shorter screen side;
                                // for example, 1080×2340 gives 1080×1080.
                                val screenSize: Int =
                                    min(pref?.screenWidth ?: 0, pref?.screenHeight ?: 0)
                                val resolver = context?.contentResolver
                                if (resolver != null) {
                                    val albumArt: Bitmap? =
                                        resolver.loadThumbnail(
                                            song.thumbUriAndroidQ!!,
                                            Size(screenSize, screenSize),
                                            null
                                        )
                                    if (albumArt != null) {
                                        gdxApp.changeAlbumArt(albumArt)
                                    } else {
                                        changeToRandomThumb(song)
                                    }
                                } else {
                                    changeToRandomThumb(song)
                                }
                            }
                        } catch (e: Exception) {
                            changeToRandomThumb(song)
                        }
                    }
                } else {
                    // no art source available, fall back to a random thumbnail
                    scope.launchIO {
                        changeToRandomThumb(song)
                    }
                }
            }
        }
    }

    /**
     * Loads `thumbUrlRandom` synchronously, blocking the calling thread, so every caller here
     * invokes it from a launched IO coroutine. A missing context or a failed load returns silently
     * and leaves the current art unchanged.
     */
    private fun changeToRandomThumb(song: Song) {
        val gdxApp = this.gdxApp
        val bitmapAlbum: Bitmap? =
            try {
                val ctx = context ?: return
                Glide.with(ctx)
                    .asBitmap()
                    .load(song.thumbUrlRandom)
                    .submit()
                    .get()
            } catch (no_internet_or_no_album: Exception) {
                return
            }
        gdxApp.changeAlbumArt(bitmapAlbum!!)
    }
}
