package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.Intent
import android.os.Bundle
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.FileNotFoundException

/**
 * The device's part for "media": a MediaStore provider that serves the rows a test puts in, by
 * table (audio, images), each row a map of column to value; and media info for each audio file so
 * that MediaPlayer can open it. [install] registers it for the authority "media".
 */
class MediaStoreHost : ContentProvider() {
    val rows = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()

    private fun table(uri: Uri) = uri.pathSegments.firstOrNull { it == "images" || it == "albumart" } ?: "audio"

    private fun matching(uri: Uri, selection: String? = null, args: Array<String>? = null): List<MutableMap<String, Any?>> {
        val all = rows[table(uri)].orEmpty()
        if (selection == "_data = ?") return all.filter { it["_data"] == args?.single() }
        Regex("""_id IN \(([\d, ]+)\)""").find(selection.orEmpty())?.let { m ->
            val ids = m.groupValues[1].split(",").map { it.trim().toLong() }
            return all.filter { (it["_id"] as Number).toLong() in ids }
        }
        val id = uri.lastPathSegment?.toLongOrNull() ?: return all
        return all.filter { (it["_id"] as Number).toLong() == id }
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        val found = matching(uri, selection, args).let { list ->
            if (sortOrder?.startsWith("date_added DESC") == true) list.sortedByDescending { (it["date_added"] as? Number)?.toLong() ?: 0 } else list
        }
        val columns = projection ?: found.firstOrNull()?.keys?.toTypedArray() ?: arrayOf("_id")
        return MatrixCursor(columns).apply { found.forEach { row -> addRow(columns.map { row[it] }) } }
            .apply { setNotificationUri(context!!.contentResolver, uri) }
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
        val gone = matching(uri, selection).toSet()
        rows[table(uri)]?.removeAll { it in gone }
        if (gone.isNotEmpty()) context!!.contentResolver.notifyChange(uri, null)
        return gone.size
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = (rows[table(uri)].orEmpty().maxOfOrNull { (it["_id"] as Number).toLong() } ?: 0) + 1
        val row = mutableMapOf<String, Any?>("_id" to id)
        values?.keySet()?.forEach { row[it] = values.get(it) }
        // A new row's file is relative_path/_display_name; an audio name without extension gets .mp3.
        val name = row["_display_name"] as String?
        if (row["_data"] == null && name != null && row["relative_path"] != null) row["_data"] =
            File(Environment.getExternalStorageDirectory(), "${row["relative_path"]}/$name" + if (table(uri) == "audio" && '.' !in name) ".mp3" else "").path
        rows.getOrPut(table(uri)) { mutableListOf() } += row
        return Uri.withAppendedPath(uri, id.toString())
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
        val found = matching(uri)
        found.forEach { row -> values?.keySet()?.forEach { row[it] = values.get(it) } }
        return found.size
    }

    override fun getType(uri: Uri): String? = null

    /** A row's file, for reading or writing through the content resolver. */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = File(matching(uri).firstOrNull()?.get("_data") as String? ?: throw FileNotFoundException(uri.toString()))
        file.parentFile?.mkdirs()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    /** The uris of the last delete request, which the system's confirmation (the test) answers. */
    var deleteRequest: List<Uri> = emptyList()

    /** A song's picture as the device serves it to ContentResolver.loadThumbnail: its album's art. Other reads as before. */
    override fun openTypedAssetFile(uri: Uri, mimeTypeFilter: String, opts: Bundle?): AssetFileDescriptor? {
        if (table(uri) != "audio" || !mimeTypeFilter.startsWith("image/")) return super.openTypedAssetFile(uri, mimeTypeFilter, opts)
        val album = matching(uri).firstOrNull()?.get("album_id")
        val art = rows["albumart"].orEmpty().firstOrNull { it["_id"] == album } ?: throw FileNotFoundException(uri.toString())
        return AssetFileDescriptor(ParcelFileDescriptor.open(File(art["_data"] as String), ParcelFileDescriptor.MODE_READ_ONLY), 0, AssetFileDescriptor.UNKNOWN_LENGTH)
    }

    /** MediaStore.createDeleteRequest: the system's confirmation screen, as a PendingIntent. */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method != "create_delete_request") return null
        // MediaStore.createDeleteRequest hands the uris over as one ClipData under "clip_data".
        val clip = extras?.getParcelable("clip_data", ClipData::class.java)
        deleteRequest = (0 until (clip?.itemCount ?: 0)).map { clip!!.getItemAt(it).uri }
        val confirm = Intent("android.provider.action.DELETE_REQUEST")
        return Bundle().apply { putParcelable("result", PendingIntent.getActivity(context, 0, confirm, PendingIntent.FLAG_IMMUTABLE)) }
    }

    /** Adds a song whose file exists under [dir] (so that size checks and MediaPlayer find it). */
    fun addSong(dir: File, id: Long, title: String, album: String, albumId: Long, artist: String, artistId: Long,
                durationMs: Int = 180_000, folder: String = "Music"): File {
        val file = File(dir, "$folder/$title.mp3").apply { parentFile.mkdirs(); writeBytes(ByteArray(64 * 1024)) }
        rows.getOrPut("audio") { mutableListOf() } += mutableMapOf(
            "_id" to id, "_data" to file.path, "title" to title, "duration" to durationMs,
            "date_added" to 1_700_000_000L + id, "album" to album, "artist" to artist,
            "album_id" to albumId, "artist_id" to artistId, "track" to id.toInt(), "_size" to file.length()
        )
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(durationMs, 0))
        return file
    }

    /** Adds a picture whose file exists under [dir]. */
    fun addImage(dir: File, id: Long, name: String, bytes: ByteArray): File {
        val file = File(dir, "Pictures/$name").apply { parentFile.mkdirs(); writeBytes(bytes) }
        rows.getOrPut("images") { mutableListOf() } += mutableMapOf(
            "_id" to id, "_data" to file.path, "date_added" to 1_700_000_000L + id, "_display_name" to name
        )
        return file
    }

    /** Adds the album art that MediaStore serves for album [albumId] under audio/albumart. */
    fun addAlbumArt(dir: File, albumId: Long, bytes: ByteArray) {
        val file = File(dir, "art/$albumId.png").apply { parentFile.mkdirs(); writeBytes(bytes) }
        rows.getOrPut("albumart") { mutableListOf() } += mutableMapOf("_id" to albumId, "_data" to file.path)
    }

    companion object {
        /** A picture's bytes: a [width] x [height] PNG of one [color]. */
        fun solidPng(color: Int, width: Int = 16, height: Int = 16): ByteArray = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()

        fun install(): MediaStoreHost =
            Robolectric.buildContentProvider(MediaStoreHost::class.java).create(ProviderInfo().apply { authority = "media" }).get()
    }
}
