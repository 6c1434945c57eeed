/*
 * Queries MediaStore audio rows through the content resolver and returns a cursor of ten track
 * columns, newest first.
 */
package app.media

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

class TrackQuery(val context: Context) {

    /**
     * selection and selectionArgs pass straight to the resolver; null for both returns every row
     * under uri.
     */
    fun queryTracks(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?
    ): Cursor? {
        return try {
            val projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.ARTIST_ID,
                MediaStore.Audio.Media.TRACK
            )

            context.contentResolver.query(
                uri,
                projection,
                selection,
                selectionArgs,
                "${MediaStore.Audio.Media.DATE_ADDED} DESC"
            )
        } catch (e: Exception) {
            // Any exception from the query becomes null, so callers must null-check the result, as
            // they must when the resolver itself returns no cursor.
            null
        }
    }
}
