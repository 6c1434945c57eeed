package app.share

import android.content.Context
import app.model2.Song
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.StorageUtils

/** Sharing of songs from the list screens. */
object ShareHelper {
    /** Opens the system share sheet with the files of [songs]. */
    @JvmStatic
    fun shareSongs(context: Context, songs: List<Song>) = StorageUtils.shareSongs(context, songs)
}
