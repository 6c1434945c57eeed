/*
 * Handles taps on the multi-select song screen. The kind given at construction picks one action:
 * play, queue next, go back, sort, toggle select-all, delete, or share. Play, queue, delete and
 * share do nothing while the view model's selectedSongs is empty. Otherwise each of them first
 * passes that selection to the fragment's saveSongs and only then reads fragment.songList. All
 * state is read from and written to the owning fragment and its view models.
 */
package app.ui.multiselect

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import app.media.MediaUriHelper
import com.jalnetor.wave.audioplayer.smusicplayer.R
import share.ShareUtils
import app.sort.dialog.DeleteSongDialogFragment
import app.sort.dialog.SortSongBottomSheet
import app.model2.Song
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.StorageUtils
import com.google.android.material.snackbar.Snackbar
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.action
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.backStackPress
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog

/**
 * Listener click cho MultiSongSelectedFragment.
 * Xử lý sự kiện click các nút điều khiển (delete, add, sort, etc).
 * 
 * @property fragment Fragment chứa
 * @property kind Loại click action: 0=Play, 1=AddToQueue, 2=Back, 3=Sort,
 *               4=SelectAll, 5=Delete, khác=Share
 */
class MultiSongClickListener(
    private val fragment: MultiSongSelectedFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // kind is fixed at construction, so an instance always runs the same branch, and any value
        // outside 0 to 5 falls through to share.
        when (kind) {
            // Phát các bài hát đã chọn
            0 -> {
                if (fragment.viewModel.selectedSongs.isNotEmpty()) {
                    fragment.saveSongs(fragment.viewModel.selectedSongs)
                    fragment.musicViewModel.playSongs(fragment.songList)
                    fragment.runAfterAction { backStackPress(fragment) }
                }
            }
            
            // Thêm vào hàng đợi phát
            1 -> {
                if (fragment.viewModel.selectedSongs.isNotEmpty()) {
                    fragment.saveSongs(fragment.viewModel.selectedSongs)
                    fragment.musicViewModel.insertSongsNext(fragment.songList)
                    // The message is formatted with the queued count; for example, three saved
                    // songs give add_song_to_queue with 3.
                    Snackbar.make(
                        fragment.binding.root, fragment.getString(
                            R.string.add_song_to_queue,
                            fragment.songList.size
                        ), Snackbar.LENGTH_LONG
                    ).also { snackbar ->
                        snackbar.setTextColor(fragment.requireActivity().getColor(R.color.gnt_main))
                        snackbar.setBackgroundTint(fragment.requireActivity().getColor(R.color.bg_snack_bar))
                        snackbar.action(
                            R.string.action_undo,
                            R.color.bg_song_default
                        ) {
                            // Undo reads fragment.songList when it is tapped, not when the
                            // snackbar was built, and hands that list to setRecentSongs.
                            fragment.musicViewModel.setRecentSongs(fragment.songList)
                        }
                        snackbar.show()
                    }
                }
            }
            
            // Hủy bỏ multi-select
            2 -> {
                backStackPress(fragment)
            }
            
            // Hiển thị sort bottom sheet
            3 -> {
                // The current sort option goes into the sheet's arguments under the key
                // value_sort, and the sheet is then shown as a child dialog of the fragment.
                val sortOder = fragment.viewModel.sortOption
                val sortSongBottomSheet = SortSongBottomSheet()
                val bundle = bundleOf(
                    "value_sort" to sortOder
                )
                sortSongBottomSheet.setArguments(bundle)

                showChildDialog(fragment, sortSongBottomSheet)
            }
            
            // Chọn hoặc bỏ chọn tất cả
            4 -> {
                val viewModel = fragment.viewModel
                val songs: ArrayList<Song> = arrayListOf()
                // Works on a copy of the observed list; if the LiveData holds null the copy stays
                // empty, no flags change, and selectedSongs ends up empty either way.
                viewModel.songs.value?.also {
                    songs.addAll(it)
                }
                // Each song's isSelected is set to the opposite of isAllSelected(), which is
                // called again on every iteration.
                songs.forEach { song ->
                    song.isSelected = !viewModel.isAllSelected()
                }
                // isAllSelected() is asked again after the flags are written; true clears
                // selectedSongs, otherwise the whole copy becomes the selection.
                viewModel.selectedSongs = if (viewModel.isAllSelected()) {
                    arrayListOf()
                } else {
                    songs
                }
                // Observers of selectionChanged are notified through postValue, and the whole
                // adapter is redrawn because any row's flag may have changed.
                viewModel.selectionChanged.postValue(true)
                fragment.songAdapter.notifyDataSetChanged()
            }
            
            // Xóa bài hát (có hỗ trợ Scoped Storage)
            5 -> {
                if (fragment.viewModel.selectedSongs.isNotEmpty()) {
                    fragment.saveSongs(fragment.viewModel.selectedSongs)
                    // When StorageUtils reports no delete support, the confirmation dialog in the
                    // else branch is shown instead of deleting here.
                    if (StorageUtils.isDeleteSupported()) {
                        val songList = fragment.songList
                        // Below Android 11 this path does nothing after saveSongs.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            val listSongWriteExternalStorageDenied = arrayListOf<Song>()
                            // Each entry is true when the write URI permission for the calling pid
                            // and uid is not granted. For example, three songs where only the
                            // second lacks permission give [false, true, false].
                            val isGranted = songList.map { song ->
                                fragment.safeContext.checkUriPermission(
                                    song.uri.toUri(),
                                    Binder.getCallingPid(),
                                    Binder.getCallingUid(),
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                ) != PackageManager.PERMISSION_GRANTED
                            }
                            // Records the songs flagged true in listSongWriteExternalStorageDenied.
                            songList.filterIndexedTo(listSongWriteExternalStorageDenied) { itemIndex, _ -> isGranted[itemIndex] }
                            val uris = songList.map { song ->
                                song.uri.toUri()
                            }
                            // If any song lacks write permission, a single system delete request
                            // is launched for all selected URIs through deleteLauncher; the direct delete
                            // below runs only when every song already has permission.
                            if (listSongWriteExternalStorageDenied.isNotEmpty()) {
                                // prepareDelete gets the same URI list just before the system
                                // request is built from it. In the [false, true, false] example,
                                // all three URIs go into that one request, not only the denied
                                // one.
                                MediaUriHelper.prepareDelete(
                                    fragment.safeContext.contentResolver, uris
                                )
                                MediaStore.createDeleteRequest(
                                    fragment.safeContext.contentResolver, uris
                                ).also { intentDelete ->
                                    val intentSenderRequest = IntentSenderRequest.Builder(
                                        intentDelete
                                    ).build()
                                    // The user's answer comes back through deleteLauncher, so this
                                    // branch removes nothing from the adapter itself.
                                    fragment.deleteLauncher.launch(intentSenderRequest)
                                }
                            } else {
                                // Songs are handled one at a time in list order: each is deleted
                                // through the content resolver first, then reported to
                                // onSongDeleted and dropped from the adapter.
                                songList.forEachIndexed { _, song ->
                                    fragment.safeContext.contentResolver.delete(
                                        song.uri.toUri(), null, null
                                    )
                                    fragment.onSongDeleted(song)
                                    fragment.removeFromAdapter(song)
                                }
                            }
                        }

                    } else {
                        // The dialog is attached to the fragment's child fragment manager and
                        // tagged with its class simple name.
                        val dialogDestroyAlbum = DeleteSongDialogFragment()
                        dialogDestroyAlbum.show(
                            fragment.childFragmentManager,
                            DeleteSongDialogFragment::class.java.simpleName
                        )
                    }

                }
            }
            
            // Chia sẻ các bài hát đã chọn
            else -> {
                // Shares fragment.songList through ShareUtils using the fragment's context.
                if (fragment.viewModel.selectedSongs.isNotEmpty()) {
                    fragment.saveSongs(fragment.viewModel.selectedSongs)
                    ShareUtils.shareSongs(
                        fragment.safeContext,
                        fragment.songList
                    )
                }
            }
        }
    }

}
