/*
 * Maps an incoming URI to a Song from the device media store. A content URI is turned into a file
 * path through its DATA column, and a file URI supplies its path directly. Any other scheme yields
 * null. The path is then matched against MediaStore's DATA column, and the first matching row is
 * turned into a Song by SongCursorReader.
 */
package app.media

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.model2.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class PathResolver(
    private val repository: TrackQuery,
    private val uri: Uri
) {
    suspend fun resolve(): Song? {
        var filePath: String? = null
        if ("content".equals(uri.scheme, ignoreCase = true)) {
            // Query failures are swallowed, which leaves filePath null so the method returns null.
            try {
                val cursor = repository.context.contentResolver.query(
                    uri, arrayOf(MediaStore.Audio.Media.DATA),
                    null, null, null
                )

                if (cursor != null) {
                    val index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)

                    if (cursor.moveToFirst()) {
                        filePath = cursor.getString(index)
                    }
                    cursor.close()
                }
            } catch (ignored: Exception) {
            }
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            filePath = uri.path
        }

        if (filePath == null) return null

        val c = repository.queryTracks(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Audio.Media.DATA + "=?", arrayOf(File(filePath).absolutePath)
        ) ?: return null

        // Only the first matching row is read. The cursor is closed on both branches, after
        // reading on the success path.
        if (c.moveToFirst()) {
            val song = withContext(Dispatchers.IO) {
                val reader = SongCursorReader(c, repository)
                reader.read()
            }
            c.close()
            return song
        }
        c.close()
        return null
    }
}
