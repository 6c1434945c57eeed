/*
 * Handles one callback argument in one of six ways, chosen by kind. Kind 0 saves an album list
 * from the view model's coroutine scope, and kind 2 hands a song list to the fragment. Kind 1 asks
 * for permissions when they are missing, and kind 3 shows either the content or the permission
 * panel based on a Boolean. Kind 4 starts the theme activity, and any other kind opens the sort
 * sheet. Each case casts p1 to the type it expects, so passing the wrong type throws.
 */
package app.album

import app.onboarding.isGranted
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentAlbumBinding
import app.library.AlbumListSaver
import kotlinx.coroutines.launch
import app.sort.dialog.SortSongBottomSheet
import app.model2.Album
import app.model2.Song
import navigation.ActivityIntents

class AlbumFragmentCallback(val fragment: AlbumFragment, val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // The cast checks only that p1 is a List, because generics are erased. A list
                // holding other elements fails later, when AlbumListSaver reads them.
                val mAlbum = p1 as List<Album>
                val albumViewModel = fragment.albumViewModel
                // Saving runs in viewModelScope, so it is tied to the view model's lifetime rather
                // than to the fragment view. The work is cancelled when the view model is cleared.
                albumViewModel.viewModelScope.launch {
                    AlbumListSaver(mAlbum, albumViewModel)()
                }
            }

            1 -> {
                val permissionHelper = fragment.hostActivity().permissionHelper
                // Nothing happens when the checker already reports the permissions as granted.
                // Otherwise the permission helper's own list is requested with request code 111.
                if (!permissionHelper.checker.isGranted()) {
                    val value = permissionHelper.permissions
                    permissionHelper.activity.requestPermissions(value, 111)
                }
            }

            2 -> {
                val result = p1 as List<Song>
                fragment.submitData(result)
            }

            3 -> {
                // A null or non-Boolean p1 throws a ClassCastException at this point.
                val it = p1 as Boolean
                // True hides the permission prompt and shows cslContainer. False does the
                // opposite, so exactly one of the two is visible.
                if (it) {
                    (fragment.getBinding() as FragmentAlbumBinding).llPermission.root.gone()
                    (fragment.getBinding() as FragmentAlbumBinding).cslContainer.visible()
                } else {
                    (fragment.getBinding() as FragmentAlbumBinding).cslContainer.gone()
                    (fragment.getBinding() as FragmentAlbumBinding).llPermission.root.visible()
                }
            }

            4 -> {
                val context = fragment.requireContext()
                fragment.startActivity(ActivityIntents.getMoreThemeIntent(context))
            }

            else -> {
                // The view model's current songFilter is passed under "value_sort" in the bottom
                // sheet's arguments.
                val sort = fragment.albumViewModel.songFilter
                val bottomSheet = SortSongBottomSheet()
                bottomSheet.arguments = bundleOf("value_sort" to sort)
                fragment.showChildDialog(bottomSheet)
            }
        }
        // Unit is returned only to satisfy the declared Any result.
        return Unit
    }
}
