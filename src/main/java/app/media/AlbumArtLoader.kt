/*
 * Fills in artwork for one song; callers in this package run it on Dispatchers.IO. On Android Q
 * and later it stores the song's own media URI. On older releases it looks up the album row by
 * albumId and stores that row's ALBUM_ART path. Any exception is printed and swallowed, leaving
 * the fields unchanged.
 */
package app.media

import android.content.ContentUris
import android.os.Build
import android.provider.MediaStore
import app.model2.Song

class AlbumArtLoader(
    private val track: Song,
    private val repository: TrackQuery
) {
    fun load() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                track.thumbUriAndroidQ = ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, track.songId)
            } else {
                val cursor = repository.context.contentResolver.query(
                    MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.Audio.Albums._ID, MediaStore.Audio.AlbumColumns.ALBUM_ART),
                    "_id=?",
                    arrayOf(track.albumId.toString()),
                    null)

                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // A null ALBUM_ART value becomes an empty string. When no album row
                        // matches, the field keeps its previous value.
                        track.thumbUrlAndroidLowQ = cursor.getString(
                            cursor.getColumnIndex(MediaStore.Audio.AlbumColumns.ALBUM_ART)) ?: ""
                    }
                    cursor.close()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
