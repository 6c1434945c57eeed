package app.playlist

import android.content.Context
import android.content.ContextWrapper
import app.addsong.AddOneSongToPlaylistFragment
import app.model2.Song
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity

/** Opens the add-to-playlist sheet of the main screen for a list of songs. */
object PlaylistAddHelper {

    /**
     * The sheet adds [songs] (handed over through the shared player view model); nothing opens
     * when [context] does not belong to the main screen.
     */
    @JvmStatic
    fun addToPlaylist(context: Context, songs: List<Song>) {
        var current: Context? = context
        while (current is ContextWrapper && current !is MainActivity) current = current.baseContext
        val activity = current as? MainActivity ?: return
        activity.mainViewModel.addToPlaylist(songs)
        AddOneSongToPlaylistFragment().showIfNotAdded(activity.supportFragmentManager)
    }
}
