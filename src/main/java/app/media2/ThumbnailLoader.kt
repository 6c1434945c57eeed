package app.media2

import android.net.Uri
import android.os.Build
import android.util.Size
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.database.Playlist
import app.database.PlaylistSongDao
import app.di.RepositoryProvider
import app.model2.Album
import app.model2.ArtistThumb
import app.model2.ArtworkSource
import app.model2.Song
import com.bumptech.glide.Glide
import com.jalnetor.wave.audioplayer.smusicplayer.R
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

/**
 * Loads the cover of a song, album, artist or playlist into an ImageView for as long as
 * [lifecycle] is started: the cover the user chose (kept in wavez_media.db), else the artwork of
 * the given song (its own chosen cover, its album art, its default thumbnail), else the default
 * cover. Registers itself with the lifecycle and removes itself on destroy.
 */
class ThumbnailLoader(val lifecycle: Lifecycle) : DefaultLifecycleObserver {
    private var stopped = false

    init {
        lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        stopped = false
    }

    override fun onStop(owner: LifecycleOwner) {
        // While stopped, requests are dropped; a view bound then keeps its old image.
        stopped = true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        lifecycle.removeObserver(this)
    }

    fun load(view: ImageView, thumbSize: Int, data: ArtworkSource, songCover: Song?) {
        if (stopped) {
            return
        }
        // The tag ties the view to this request, so a recycled row does not get an older cover.
        val key = Pair(data, songCover?.songId)
        view.tag = key
        lifecycle.coroutineScope.launch {
            val model: Any = withContext(Dispatchers.IO) {
                try {
                    findCover(dao(view), data, songCover, view, thumbSize)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } ?: R.drawable.ic_notify_cover_default
            if (view.tag != key) {
                return@launch
            }
            Glide.with(view)
                .load(model)
                .override(thumbSize)
                .centerCrop()
                .placeholder(R.drawable.ic_notify_cover_default)
                .error(R.drawable.ic_notify_cover_default)
                .into(view)
        }
    }

    fun load(view: ImageView, data: ArtworkSource, songCover: Song?, thumbSize: Int) {
        load(view, thumbSize, data, songCover)
    }

    fun loadPlaylistCover(view: ImageView, playlist: Playlist, song: Song?, thumbSize: Int) {
        load(view, thumbSize, playlist, song)
    }

    fun loadThumbnail(view: ImageView, data: ArtworkSource, song: Song?, thumbSize: Int) {
        load(view, thumbSize, data, song)
    }

    private fun dao(view: ImageView): PlaylistSongDao =
        EntryPointAccessors.fromApplication(view.context.applicationContext, RepositoryProvider::class.java)
            .playlistSongDao()

    /** A file, the device's album art (a bitmap), a content uri or an asset uri to show, or null for the default cover. */
    private suspend fun findCover(dao: PlaylistSongDao, data: ArtworkSource, song: Song?, view: ImageView, size: Int): Any? {
        val chosen: String? = when (data) {
            is Playlist -> data.coverPath ?: dao.findPlaylistCover(data.id.toString())?.customPath
            is Album -> data.coverPath.ifBlank { null } ?: dao.findAlbumCover(data.albumName)?.customPath
            is ArtistThumb -> data.coverPath.ifBlank { null } ?: dao.findArtistCover(data.name)?.customPath
            is Song -> dao.findSongCover(data.songId)?.customPath
            else -> null
        }
        if (!chosen.isNullOrBlank() && File(chosen).exists()) {
            return File(chosen)
        }
        val cover = song ?: (data as? Song) ?: return null
        val songCover = dao.findSongCover(cover.songId)
        val custom = songCover?.customPath
        if (!custom.isNullOrBlank() && File(custom).exists()) {
            return File(custom)
        }
        val albumArt = cover.albumArt
        if (!albumArt.isNullOrBlank()) {
            return albumArt
        }
        // The album art the device keeps for the song (its own uri, as AlbumArtLoader sets it or the database keeps it).
        val deviceArt = cover.thumbUriAndroidQ ?: cover.uri?.let(Uri::parse)
        if (deviceArt != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                return view.context.contentResolver.loadThumbnail(deviceArt, Size(size, size), null)
            } catch (e: IOException) {
                // no art on the device: the default thumbnail below
            }
        }
        val thumb = songCover?.thumbnailPath?.ifBlank { null } ?: cover.thumbUrlRandom.ifBlank { null }
        return thumb?.let { "file:///android_asset/$it" }
    }
}
