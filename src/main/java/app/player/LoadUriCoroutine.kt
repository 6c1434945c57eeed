package app.player

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import app.media.SongCursorReader
import app.media.TrackQuery
import app.model2.Song
import app.res.StringResources
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.MusicUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Plays an audio file that another app opened with this one ([uri], from MainActivity's view
 * intent, launched on the IO dispatcher by UriProcessingCoroutine): the file's MediaStore row
 * becomes a one-song queue; a file that MediaStore does not list plays as one song named by its
 * file name. A uri that cannot be read, is empty or is not audio plays nothing.
 * The continuation argument is the one the launching code passes; the body runs as its own job.
 */
class LoadUriCoroutine(
    private val viewModel: MusicViewModel,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tracks = viewModel.songRepository.localSongProvider
        val song = readSong(tracks) ?: fileSong(tracks.context) ?: return
        withContext(Dispatchers.Main) {
            viewModel.playSong(listOf(song), song)
        }
    }

    /** The song of a MediaStore uri, else of a file uri's path, else null. */
    private suspend fun readSong(tracks: TrackQuery): Song? {
        tracks.queryTracks(uri, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                SongCursorReader(cursor, tracks).read()?.let { return it }
            }
        }
        val path = if (uri.scheme == "file") uri.path else null
        if (path != null) {
            tracks.queryTracks(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Audio.Media.DATA + " = ?",
                arrayOf(path)
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    return SongCursorReader(cursor, tracks).read()
                }
            }
        }
        return null
    }

    /**
     * The song of the file itself, named by its file name (a content uri's display name, a file
     * uri's last segment), with the id -1: not 0, which the players take for no song, and no
     * MediaStore id (those are positive), so the stored queue never mistakes it for a library song.
     * Null when the file cannot be read, is empty, or is not audio (its type, else its extension).
     */
    private fun fileSong(context: Context): Song? {
        val resolver = context.contentResolver
        val name = runCatching {
            resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { if (it.moveToFirst()) it.getString(0) else null }
        }.getOrNull() ?: uri.lastPathSegment ?: return null
        val audio = resolver.getType(uri)?.startsWith("audio/")
            ?: (File(name).extension.lowercase() in MusicUtils.audioExtensions)
        val readable = runCatching { resolver.openInputStream(uri)?.use { it.read() != -1 } }.getOrNull()
        if (!audio || readable != true) return null
        val retriever = MediaMetadataRetriever()
        val duration = try {
            retriever.setDataSource(context, uri)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0
        } catch (e: Exception) {
            0
        } finally {
            retriever.release()
        }
        return Song(
            songId = -1L, url = if (uri.scheme == "file") uri.path else uri.toString(), title = name,
            uri = uri.toString(), duration = duration, artist = context.getString(StringResources.unknown),
            name = name
        )
    }
}
