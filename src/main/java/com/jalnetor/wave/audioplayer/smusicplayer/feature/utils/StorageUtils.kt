package com.jalnetor.wave.audioplayer.smusicplayer.feature.utils

import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.core.ThemeManager
import app.model2.Song
import app.theme.AppTheme
import com.jalnetor.wave.audioplayer.smusicplayer.App
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * App-wide access to the application context and to the storage rules of the running system.
 */
object StorageUtils {

    @JvmStatic
    fun getInstance(): StorageUtils = this

    /** The application, set up before any screen or service starts. */
    @JvmStatic
    fun getApp(): App = App.getInstance()

    @JvmStatic
    fun appContext(): Context = App.appContext()

    @JvmStatic
    fun getAppContext(): Context = App.appContext()

    @JvmStatic
    fun getContext(): Context = App.appContext()

    /** The app theme after each change, for screens that redraw with it. */
    val themeLiveData: LiveData<AppTheme> by lazy {
        App.getInstance().themeChanges.map { ThemeManager.getThemeById(it) }
    }

    /** Scoped storage (Android 10 and later): shared files go through MediaStore. */
    @JvmStatic
    fun isScopedStorage(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** The system can ask the user to delete other apps' media (Android 11 and later). */
    @JvmStatic
    fun isDeleteSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /**
     * A file name for a cut of the file at [url]: its own name with the time of the cut, so two
     * cuts never share a name, and its own extension, as the cut keeps its format (the ringtone
     * screen writes the file under this name and MediaStore files it under it).
     */
    @JvmStatic
    fun getUniqueCutFileName(context: Context, url: String?): String {
        val name = url.orEmpty().substringAfterLast('/')
        val baseName = name.substringBeforeLast('.').ifEmpty { "audio" }
        val extension = if ('.' in name) name.substring(name.lastIndexOf('.')) else ""
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        return "${baseName}_$stamp$extension"
    }

    /** Opens the system share sheet with the audio files of the songs. */
    @JvmStatic
    fun shareSongs(context: Context, songs: List<Song>?) {
        if (songs.isNullOrEmpty()) return
        val uris = ArrayList<Uri>(songs.map {
            ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, it.songId)
        })
        val send = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        send.type = "audio/*"
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Leaving for the share sheet must not bring an app-open ad on return.
        App.getInstance().skipOpenAd = true
        try {
            context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
