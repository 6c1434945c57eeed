package app.ui11

import app.model2.Folder
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity

/** The host activity of the folders tab; the tab only lives inside MainActivity, so the cast holds. */
internal val FoldersFragment.baseActivity: MainActivity
    get() = requireActivity() as MainActivity

/** Shows the loaded folders in the folder list (with the native ad entries of the list base). */
internal fun FoldersFragment.showItems(folders: List<Folder>) {
    submitItems(folders)
}
