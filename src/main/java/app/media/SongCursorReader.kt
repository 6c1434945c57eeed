/*
 * Builds one Song from the cursor's current row and returns null whenever the row is unusable.
 * Callers position the cursor first, and this class never moves it. After checking duration and
 * extension, it constructs the Song and hands it to AlbumArtLoader to fill in artwork before
 * returning. Any exception, including a missing required column, is caught and reported as null.
 */
package app.media

import android.content.ContentUris
import android.database.Cursor
import android.provider.MediaStore
import app.model2.Song
import app.res.StringResources
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.MusicUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class SongCursorReader(private val cursor: Cursor, private val repository: TrackQuery) {
    suspend fun read(): Song? {
        try {
            val columnDATA = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            val columnID = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
            val columnTITLE = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
            val columnDURATION = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            val columnDATE = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)
            val columnALBUM = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)
            val columnARTIST = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
            val columnALBUMID = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)
            val columnARTISTID = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID)
            val columnTRACK = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TRACK)

            val songId = cursor.getLong(columnID)
            val songTitle = cursor.getString(columnTITLE) ?: return null
            val songData = cursor.getString(columnDATA) ?: return null
            val dateAdded = cursor.getLong(columnDATE)
            // A stored duration of 0 triggers a fallback that asks DurationLoader for the duration
            // from the file path. If that still gives 0, the row is rejected.
            var songDuration = cursor.getInt(columnDURATION)
            if (songDuration == 0) {
                songDuration = withContext(Dispatchers.IO) {
                    val durationLoader = DurationLoader(songData, null)
                    durationLoader.invokeSuspend(Unit) as Int
                }
            }
            if (songDuration == 0) return null
            // Null album or artist tags fall back to the localized unknown string, so both fields
            // are non-null in the built Song.
            var songAlbum = cursor.getString(columnALBUM)
            if (songAlbum == null) songAlbum = repository.context.getString(StringResources.unknown)
            var songArtist = cursor.getString(columnARTIST)
            if (songArtist == null) songArtist = repository.context.getString(StringResources.unknown)
            val songAlbumID = cursor.getLong(columnALBUMID)
            val songArtistID = cursor.getLong(columnARTISTID)
            val songTrack = cursor.getInt(columnTRACK)

            val file = File(songData)
            // File.extension is the text after the last dot, without the dot, e.g. "/music/a.mp3"
            // gives "mp3". It is matched by exact string equality against
            // MusicUtils.audioExtensions.
            val extension = file.extension
            if (MusicUtils.audioExtensions.none { it == extension }) {
                return null
            }
            // The song uri is built from the pre-Q external content URI plus the row id, whichever
            // volume the row came from.
            val songUri =
                ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, songId)
            val track = Song(
                songId = songId, url = songData, title = songTitle, uri = songUri.toString(),
                duration = songDuration, artist = songArtist, artistId = songArtistID,
                album = songAlbum, name = songTitle, albumId = songAlbumID,
                trackNumber = songTrack, dateAdded = dateAdded
            )
            withContext(Dispatchers.IO) {
                val albumArtLoader = AlbumArtLoader(track, repository)
                albumArtLoader.load()
            }
            return track
        } catch (ignored: Exception) {
        }
        return null
    }
}
