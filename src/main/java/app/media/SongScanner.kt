/*
 * Reads every audio row from the external media store and keeps the songs that pass the user's
 * scan filters. Each row goes through SongCursorReader on Dispatchers.IO, then through accept,
 * which reads duration and size settings from PlayerPrefs. The cursor is closed in finally even if
 * reading throws.
 */
package app.media

import android.content.SharedPreferences
import android.os.Build
import android.provider.MediaStore
import app.model2.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class SongScanner(
    private val repository: TrackQuery
) {
    suspend fun scan(): ArrayList<Song> {
        val tracks: ArrayList<Song> = ArrayList()
        val dao = PlayerPrefs(repository.context)
        val c = repository.queryTracks(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            null, null
        ) ?: return tracks

        val prefs = dao.prefs
        try {
            // The cursor starts before the first row, so moveToNext both checks for data and
            // positions on row one.
            if (c.moveToNext()) {
                do {
                    val song =
                        withContext(Dispatchers.IO) {
                            val reader = SongCursorReader(c, repository)
                            reader.read()
                        }
                    if (song != null && accept(song, prefs)) {
                        tracks.add(song)
                    }
                } while (c.moveToNext())
            }
        } finally {
            c.close()
        }
        return tracks
    }

    private fun accept(song: Song, prefs: SharedPreferences): Boolean {
        val durationEnabled = prefs.getBoolean("scan_duration_checked", true)
        val sizeEnabled = prefs.getBoolean("scan_size_checked", false)
        // By default the duration filter is on at 60 s (60000 ms) and the size filter is off.
        // Duration-only mode needs a song strictly longer than the limit, while combined mode also
        // accepts an exact match.
        return when {
            !durationEnabled && !sizeEnabled -> true
            durationEnabled && !sizeEnabled -> {
                song.duration > prefs.getInt("scan_duration", 60) * 1000
            }
            !durationEnabled -> fileLargeEnough(song, prefs)
            else -> {
                fileLargeEnough(song, prefs) &&
                    song.duration >= prefs.getInt("scan_duration", 60) * 1000
            }
        }
    }

    private fun fileLargeEnough(song: Song, prefs: SharedPreferences): Boolean {
        val path = song.url ?: return false
        val file = File(path)
        // scan_size is in KiB, so the default 50 means at least 51200 bytes. A null url or a
        // missing file rejects the song.
        return file.exists() && file.length() >= prefs.getInt("scan_size", 50) * 1024
    }

}
