/*
 * Dispatches SongsFragment callbacks by kind: a permission request, incoming song lists, the
 * playing song, the permission-state layout, opening another activity and the sort sheet. Each
 * kind casts its untyped argument to the type that callback delivers, so pairing a kind with the
 * wrong argument throws a ClassCastException. Results go into the fragment's adapter, binding,
 * view models or dialogs, and the call returns Unit.
 */
package app.songs

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.model2.Song
import app.navigation.ActivityIntents
import app.permission.PermissionHelper
import app.sort.dialog.SortSongBottomSheet
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentSongsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SongsFragmentActions(private val fragment: SongsFragment, private val kind: Int) :
    (Any?) -> Any? {
    override operator fun invoke(view: Any?): Any? {
        when (kind) {
            0 -> {
                view as View
                val songsFragment: SongsFragment = fragment
                val permissionHelper: PermissionHelper = songsFragment.requireHostActivity().permissionHelper
                // Requests permissions only when the checker reports them missing; Android
                // delivers the outcome to the activity's permission result callback under request
                // code 111.
                if (!permissionHelper.permissionChecker.hasPermissions()) {
                    permissionHelper.activity.requestPermissions(permissionHelper.permissions, 111)
                }
            }

            1 -> {
                view as List<Song>
                val songsFragment: SongsFragment = fragment
                val listData: List<Song> = view
                // Two separate copies are made, so the shared view model and the sort below never
                // hold the same list object.
                songsFragment.sharedViewModel.updateSongs(ArrayList(listData))
                val viewModel = songsFragment.viewModel
                val list = ArrayList(listData)
                // Sorting runs on the IO dispatcher with the view model's current sortSettings,
                // and postValue then publishes the sorted copy to songsLiveData observers.
                viewModel.viewModelScope.launch {
                    viewModel.songsLiveData.postValue(
                        withContext(Dispatchers.IO) { sortedSongs(viewModel, list) }
                    )
                }
            }

            2 -> {
                var songs = view as List<Song>
                var index = fragment
                index.submitSongs(songs)
            }

            3 -> {
                view as Song?
                if (view != null) {
                    val songsFragment: SongsFragment = fragment
                    songsFragment.songAdapter.updatePlayingSong(view)
                    val binding = songsFragment.binding as FragmentSongsBinding
                    // Marks the song as playing in the adapter, then scrolls the list to that
                    // song's adapter index; a null song changes nothing.
                    binding.rvSongs.scrollToPosition(songsFragment.songAdapter.indexOfSong(view))
                }
            }

            4 -> {
                // true shows the song container and hides the permission prompt, and false does
                // the reverse, so after each call one of the two is visible.
                if (view as Boolean) {
                    val binding = fragment.binding as FragmentSongsBinding
                    binding.llPermission.root.gone()
                    val binding2 = fragment.binding as FragmentSongsBinding
                    binding2.cslContainer.visible()
                } else {
                    val binding = fragment.binding as FragmentSongsBinding
                    binding.cslContainer.gone()
                    val binding2 = fragment.binding as FragmentSongsBinding
                    binding2.llPermission.root.visible()
                }
            }

            5 -> {
                view as View
                fragment.startActivity(
                    ActivityIntents.createIntent(
                        fragment.requireContext())
                )
            }

            else -> {
                view as View
                val songsFragment = fragment
                val oldSort = songsFragment.viewModel.sortSettings
                val bottomSheet = SortSongBottomSheet()
                // The sort sheet receives the view model's current sortSettings in its arguments
                // under value_sort.
                bottomSheet.arguments =
                    bundleOf(Pair("value_sort", oldSort))
                songsFragment.showChildDialog(bottomSheet)
            }
        }

        return Unit
    }
}
