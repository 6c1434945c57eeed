package app.addsong

import adapter.PlaylistAdapter2
import androidx.core.os.bundleOf
import app.database.PlaylistEntry
import app.model2.SortOption
import app.playlist2.CreatePlaylistDialogFragment
import app.sort.dialog.SortSongBottomSheet

/** The create-playlist dialog that the add-to-playlist sheet opens over itself. */
typealias CreateNewPlaylistDialog = CreatePlaylistDialogFragment

/** The sort sheet for the playlists of the add-to-playlist sheet. */
typealias SortViewBottomSheetDialogFragment = SortSongBottomSheet

/**
 * A screen that hosts the add-to-playlist sheet as its child (AddOneSongToPlaylistFragment checks
 * its parent against it when attached).
 */
interface AddSongHostFragment

/** The playlist that is created in the dialog is handed to [sheet] (its addNewPlaylist). */
fun CreatePlaylistDialogFragment.setListener(sheet: AddOneSongToPlaylistFragment) {
    callback = sheet
}

/** The sort the sheet opens with, as its "value_sort" argument. */
fun SortSongBottomSheet.setSortOption(sort: SortOption) {
    arguments = bundleOf("value_sort" to sort)
}

/** The sort key code (101 name, 102 time added, 104 song number, 105 duration). */
val SortOption.sort: Int
    get() = sortBy

/** The playlists whose check box is set. */
val PlaylistAdapter2.selectedItems: ArrayList<PlaylistEntry>
    get() = getSelectedItems()
