/*
 * Takes one argument for a FolderDetailFragment and reads it according to kind: as a Folder to
 * display, a song list to refresh, the playing Song to highlight, or a clicked View that opens the
 * sort sheet. A null Folder or Song is ignored.
 */
package app.ui2

import android.view.View
import androidx.core.os.bundleOf
import app.model2.Folder
import app.model2.Song
import app.sort.dialog.SortSongBottomSheet
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentCallback(
    val fragment: FolderDetailFragment,
    val kind: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val folder = p1 as Folder?
                if (folder != null) {
                    // The folder info is bound before the folder field is stored.
                    fragment.bindFolderInfo(folder)
                    fragment.folder = folder
                }
            }
            1 -> {
                p1 as List<Song>
                // An independent ArrayList copy is made on the calling thread before the coroutine
                // starts, and it is passed along with the original list.
                val stale = ArrayList(p1)
                // The songs are processed off the main thread
                CoroutineScope(Dispatchers.IO).launch {
                    fragment.updateSongs(p1, stale)
                }
            }
            2 -> {
                val song = p1 as Song?
                if (song != null) {
                    fragment.songAdapter.updatePlayingSong(song)
                }
            }
            else -> {
                p1 as View
                // The current sort option is passed under "value_sort", so the sheet opens showing
                // the active choice.
                val option = fragment.viewModel.sortOption
                val sheet = SortSongBottomSheet()
                sheet.arguments = bundleOf("value_sort" to option)
                fragment.showChildDialog(sheet)
            }
        }
    }
}
