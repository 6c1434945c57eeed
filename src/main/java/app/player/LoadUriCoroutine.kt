package app.player

import android.net.Uri
import android.provider.MediaStore
import app.media.SongCursorReader
import app.media.TrackQuery
import app.model2.Song
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Plays an audio file that another app opened with this one ([uri], from MainActivity's view
 * intent, launched on the IO dispatcher by UriProcessingCoroutine): the file's MediaStore row
 * becomes a one-song queue. A uri that MediaStore does not know plays nothing.
 * The continuation argument is the one the launching code passes; the body runs as its own job.
 */
class LoadUriCoroutine(
    private val viewModel: MusicViewModel,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val song = readSong(viewModel.songRepository.localSongProvider) ?: return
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
}
