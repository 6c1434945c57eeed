package app.sort.dialog

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.database.Playlist
import app.database.PlaylistSongDao
import app.media.PlayerPrefs
import app.media2.AlbumCover
import app.media2.ArtistCover
import app.media2.PlaylistCover
import app.media2.SongCover
import app.model2.Album
import app.model2.ArtistThumb
import app.model2.ArtworkSource
import app.model2.Song
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/** A screen that shows the cover the picker changes; told once the new cover is stored. */
interface OnImageChangeCoverListener {
    fun onImageChangeCover(artwork: ArtworkSource)
}

/** The stored screen height in px (sizes the cover picker sheet). */
val PlayerPrefs.screenHeight: Int
    get() = getScreenHeight()

/**
 * The MediaStore album whose covers the picker offers first: a song's album, an album's (from its
 * first song); -1 (none) for artists and playlists.
 */
val ArtworkSource.id: Long
    get() = when (this) {
        is Song -> albumId
        is Album -> songs.firstOrNull()?.albumId ?: -1L
        else -> -1L
    }

/** The image the system picker returned: the first one becomes the cover. */
fun ChangeCoverDialogFragment.onImageSelected(uris: List<Uri>) {
    val first = uris.firstOrNull() ?: return
    onSelectImage(uris.size, first)
}

/**
 * Stores [uri] (of [count] images picked) as the cover of the item the picker was opened for:
 * the image is copied into the app's files (a picker uri does not last) and the copy's path is
 * kept as the item's chosen cover, which the cover loaders show first. The parent screen, when it
 * is an [OnImageChangeCoverListener], is told; then the sheet closes. The work runs in the view
 * model's scope, so it finishes after the sheet is gone.
 */
fun ChangeCoverDialogFragment.onSelectImage(count: Int, uri: Uri) {
    val artwork = selectedFolderItem
    val context = requireContext().applicationContext
    val listener = parentFragment as? OnImageChangeCoverListener
    if (artwork != null) {
        val dao = viewModel.playlistSongDatabase.playlistSongDao()
        viewModel.viewModelScope.launch {
            val stored = withContext(Dispatchers.IO) {
                val path = copyCover(context, uri, artwork) ?: return@withContext false
                storeCover(dao, artwork, path)
                true
            }
            if (stored) listener?.onImageChangeCover(artwork)
        }
    }
    dismissSafely()
}

/** Copies the picked image to files/covers/; null when it cannot be read. */
private fun copyCover(context: Context, uri: Uri, artwork: ArtworkSource): String? = try {
    val dir = File(context.filesDir, "covers").apply { mkdirs() }
    val name = when (artwork) {
        is Song -> "song_${artwork.songId}"
        is Album -> "album_${artwork.albumName.hashCode()}"
        is ArtistThumb -> "artist_${artwork.name.hashCode()}"
        is Playlist -> "playlist_${artwork.id}"
        else -> "cover_${artwork.hashCode()}"
    }
    val file = File(dir, "$name.jpg")
    context.contentResolver.openInputStream(uri)?.use { input ->
        file.outputStream().use { output -> input.copyTo(output) }
        file.absolutePath
    }
} catch (e: Exception) {
    e.printStackTrace()
    null
}

/**
 * Keeps [path] as the chosen cover of [artwork] (a song carries it too, for the screens that it is
 * handed on to), leaving its default thumbnail as it was (one without a thumbnail row gets an
 * empty one, the column being NOT NULL, as SourceResolver does).
 */
internal suspend fun storeCover(dao: PlaylistSongDao, artwork: ArtworkSource, path: String) {
    when (artwork) {
        is Song -> dao.updateOrInsert(
            SongCover(artwork.songId, dao.findSongCover(artwork.songId)?.thumbnailPath ?: "", path)
        ).also { artwork.thumbUrlCustom = path }
        is Album -> dao.updateOrInsert(
            AlbumCover(artwork.albumName, dao.findAlbumCover(artwork.albumName)?.thumbnailPath ?: "", path)
        )
        is ArtistThumb -> dao.updateOrInsert(
            ArtistCover(artwork.name, dao.findArtistCover(artwork.name)?.thumbnailPath ?: "", path)
        )
        is Playlist -> dao.updateOrInsert(
            PlaylistCover(artwork.id.toString(), dao.findPlaylistCover(artwork.id.toString())?.thumbnailPath ?: "", path)
        )
    }
}

/** Reloads the picker's image folders (run on the IO dispatcher when the sheet resumes). */
class LoadImageFoldersSuspend(private val fragment: ChangeCoverDialogFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.loadImageFoldersSuspend()
}
