package share

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.FileProvider
import app.model2.Song
import java.io.File

/**
 * Shares song files with other apps: through the app's FileProvider (authority
 * "<package>.provider", @xml/provider_paths) when the file is readable, otherwise through the
 * song's MediaStore uri; one song as ACTION_SEND, several as ACTION_SEND_MULTIPLE.
 */
object ShareUtils {

    interface ShareCallback {
        fun onReadyToShare(song: ArrayList<Uri?>)
    }

    @JvmStatic
    fun shareSongs(context: Context, songs: List<Song>) {
        share(context, songs.mapTo(ArrayList()) { uriOf(context, it) })
    }

    @JvmStatic
    fun shareMultipleSongsFiles(context: Context, songs: ArrayList<Song>, callback: ShareCallback?) {
        val uris: ArrayList<Uri?> = songs.mapTo(ArrayList()) { uriOf(context, it) }
        callback?.onReadyToShare(uris)
        share(context, uris)
    }

    /** The uri that another app can read the song through, or null when there is none. */
    @JvmStatic
    fun uriOf(context: Context, song: Song): Uri? {
        val path = song.url
        if (!path.isNullOrEmpty()) {
            val file = File(path)
            if (file.isFile) {
                try {
                    return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
                } catch (e: IllegalArgumentException) {
                    // outside the shared paths: fall back to MediaStore
                }
            }
        }
        return if (song.songId > 0) {
            ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.songId)
        } else {
            null
        }
    }

    private fun share(context: Context, uris: List<Uri?>) {
        val list = ArrayList(uris.filterNotNull())
        if (list.isEmpty()) {
            Toast.makeText(context, "Nothing to share", Toast.LENGTH_SHORT).show()
            return
        }
        val intent = if (list.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, list[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, list)
        }
        intent.type = "audio/*"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, "Share")
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(chooser)
        } catch (e: android.content.ActivityNotFoundException) {
            Toast.makeText(context, "No app can share this", Toast.LENGTH_SHORT).show()
        }
    }
}
