/*
 * Runs one of six MainActivity reactions to a single incoming value, chosen by the index fixed at
 * construction. The index also decides how the value is cast and used: it is ignored by 0, 4 and
 * the default branch, a list of PlaylistEntry for 1, a Song for 2 and a Boolean for 3. The draft
 * dialog in branch 3 hands its button actions to MainActivityTask, so those behaviours are defined
 * there.
 */
package app.player

import android.view.View
import androidx.core.os.bundleOf
import app.database.PlaylistEntry
import app.dialog.confirm.ConfirmDialog
import app.model2.PlayerSheetEvent
import app.model2.Song
import app.player.PlayerHolder
import app.sort.dialog.ExportFragment
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showDialog
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import org.greenrobot.eventbus.EventBus

/**
 * Any index other than 0 to 4, including negatives, falls into the else branch.
 */
class MainActivityCallback(val activity: MainActivity, private val index: Int) : (Any?) -> Unit {
  override fun invoke(value: Any?) {
    when (index) {
      0 -> {
        try {
          val songs = activity.mainViewModel.allSongs.value
          // Songs are reloaded only when the list is null or empty, so a loaded list is left
          // alone. Any exception while reading or reloading is printed and otherwise dropped.
          if (songs.isNullOrEmpty()) {
            activity.mainViewModel.songLoader.reload()
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }

      1 -> {
        @Suppress("UNCHECKED_CAST")
        val entries = value as List<PlaylistEntry>?
        val entry = entries!!.firstOrNull { it.playlist.id == 5L }
        if (entry != null) {
          activity.mainViewModel.selectItem(entry)
        }
      }

      2 -> {
        val song = value as Song?
        if (song != null) {
          activity.showSong(song)
        } else {
          // A null song still opens the song view, filled with the placeholder artist and title.
          activity.showSong(Song(artist = "Artist", title = "Song"))
        }
      }

      3 -> {
        // Only true shows the dialog, and false does nothing.
        if (value as Boolean) {
          val title = activity.getString(R.string.exit_suddenly)
          val message = activity.getString(R.string.has_draft_title)
          val positiveText = activity.getString(R.string.continue_text)
          val negativeText = activity.getString(R.string.cancel)
          // The positive button runs MainActivityTask index 2, which opens ObsaLorActivity from
          // the draft. The negative button runs index 3, which clears the draft.
          ConfirmDialog(
            activity,
            title,
            message,
            positiveText,
            negativeText,
            false,
            MainActivityTask(activity, 2),
            MainActivityTask(activity, 3)
          ).show()
        }
      }

      4 -> {
        val dialog = ExportFragment()
        dialog.arguments = bundleOf("key_full_screen" to false)
        activity.showDialog(dialog)
      }

      else -> {
        // When there is no current song, nothing happens. A song whose id is not 0 posts EXPAND on
        // the default EventBus. An id of 0 sends the whole loaded song list to insertSongsNext,
        // and a null list does nothing.
        PlayerHolder.currentSong.value?.let { curr ->
          if (curr.id != 0L) {
            EventBus.getDefault().post(PlayerSheetEvent.EXPAND)
          } else {
            activity.mainViewModel.allSongs.value?.let { allSongs ->
              activity.mainViewModel.insertSongsNext(allSongs)
            }
          }
        }
      }
    }
  }
}
