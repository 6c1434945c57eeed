/*
 * Routes each HomeFragment callback through one function object whose fixed handler code picks a
 * branch in invoke. That code also fixes which type the untyped argument is cast to. Codes 0 and 4
 * to 8 take a clicked View and open screens, the menu or permission requests. Codes 1 to 3 take an
 * ad, a playlist list or a permission flag and update the fragment's binding and adapters. Code 9
 * starts a playlist reload, and any other code treats the argument as one changed playlist. Every
 * branch returns Unit.
 */
package app.home

import com.jalnetor.wave.audioplayer.smusicplayer.common.ads.native_ad.setNativeAd
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.database.PlaylistWithSongs
import app.database.Playlist
import app.playlist.ui.PlaylistsFragment
import app.playlist2.CreatePlaylistFragment
import app.ui.base.BaseActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragmentWithAd
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.jalvemex.GetMoreThemeVisualizerActivity
import kotlinx.coroutines.launch

/**
 * The handler value is set once per instance, so each callback slot on the fragment needs its own
 * HomeCallbacks with the matching code.
 */
class HomeCallbacks(
    private val self: HomeFragment,
    private val handler: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val fragment = self
        when (handler) {
            0 -> {
                val view = p1 as View
                fragment.sharedViewModel.onMenuClick()
                return Unit
            }
            1 -> {
                // ADS NATIVE AD
                val nativeAd = p1 as NativeAd?
                if (nativeAd == null) {
                    // A null ad hides the whole ad container instead of leaving an empty layout on
                    // screen.
                    fragment.binding.nativeAdLayout.gone()
                } else {
                    fragment.binding.nativeAdLayout.visible()
                    fragment.binding.nativeAdLayout.setNativeAd(nativeAd)
                }
                return Unit
            }
            2 -> {
                // PLAYLISTS
                val playLists = p1 as List<PlaylistWithSongs>
                // Ids 1 to 4 go to the default row, id 5 is dropped from both lists, and every
                // other id goes to the user's own list; for example ids [1, 5, 7] give defaults
                // [1] and user playlists [7].
                val playListDefaults = ArrayList<PlaylistWithSongs>()
                val myPlayLists = ArrayList<PlaylistWithSongs>()
                playLists.forEach {
                    when (it.playlist.id) {
                        1L,
                        3L,
                        2L,
                        4L -> {
                            playListDefaults.add(it)
                        }
                        else -> {
                            if (it.playlist.id != 5L)
                                myPlayLists.add(it)
                        }
                    }
                }
                // The default row keeps the incoming order, while the user list below is passed
                // through sortMyPlayList first.
                fragment.playlistDefaultAdapter.submitList(playListDefaults)
                // SHOW IF EMPTY
                if (myPlayLists.isEmpty()) {
                    // With no user playlists the large add layout shows and the small add icon
                    // hides, and the reverse otherwise, so one add control is visible at a time.
                    fragment.binding.layoutAddPlaylist.visible()
                    fragment.binding.ivAddPlaylist1.gone()
                } else {
                    fragment.binding.layoutAddPlaylist.gone()
                    fragment.binding.ivAddPlaylist1.visible()
                }
                // SHOW MY PLAYLIST

                fragment.myPlaylistAdapter.run {
                    submitList(fragment.musicViewModel.sortMyPlayList(myPlayLists))
                }
                return Unit
            }
            3 -> {
                // true: hide the permission layout and show the content
                val isGranted = p1 as Boolean
                // The two layouts are swapped so that only one of the permission prompt and the
                // content shows at a time.
                if (isGranted) {
                    fragment.binding.llPermission.root.gone()
                    fragment.binding.llContent.visible()
                } else {
                    fragment.binding.llContent.gone()
                    fragment.binding.llPermission.root.visible()
                }
                return Unit
            }
            4 -> {
                // MORE VISUALIZER
                val view = p1 as View
                val context = fragment.requireContext()
                fragment.startActivity(
                    GetMoreThemeVisualizerActivity.newIntent(
                        context
                    )
                )
                return Unit
            }
            5 -> {
                // ADD PLAYLIST
                val view = p1 as View
                // Codes 5 and 6 do the same thing, so two different add buttons can both open
                // CreatePlaylistFragment.
                fragment.mainFragment.addFragment(CreatePlaylistFragment())
                return Unit
            }
            6 -> {
                // ADD PLAYLIST
                val view = p1 as View
                fragment.mainFragment.addFragment(CreatePlaylistFragment())
                return Unit
            }
            7 -> {
                val view = p1 as View
                fragment.requireActivity().let {
                    // requireActivity throws if the fragment is not attached, and the cast fails
                    // unless the host activity is a BaseActivity.
                    fragment.addFragmentWithAd(
                        it as BaseActivity<*>,
                        PlaylistsFragment()
                    )
                }
                return Unit
            }
            8 -> {
                // REQUEST PERMISSION
                val view = p1 as View
                val permissionHelper = fragment.mainFragment.permissionHelper
                // A request is made only while some permission is still missing, so a tap after
                // everything is granted does nothing.
                if (permissionHelper.hasPermissionNotGranted()) {
                    permissionHelper.request()
                }
                return Unit
            }
            9 -> {
                // REFRESH PLAYLIST
                val playlist = p1 as Playlist
                // Running the reload in the fragment's lifecycleScope cancels it once that
                // lifecycle is destroyed.
                fragment.lifecycleScope.launch {

                    app.home.HomePlaylistRefresh(fragment, playlist).refresh()

                }
                return Unit
            }
            else -> {
                // UPDATE PLAYLIST
                val data = p1 as PlaylistWithSongs
                // Update Playlist Default
                val playlistDefaultAdapter = fragment.playlistDefaultAdapter
                // Rows are matched by playlist id, and items that are not PlaylistWithSongs are
                // skipped by the safe cast.
                val itemDefault =
                    playlistDefaultAdapter.items.firstOrNull { (it as? PlaylistWithSongs)?.playlist?.id == data.playlist.id }

                itemDefault?.let {
                    val position = playlistDefaultAdapter.items.indexOf(itemDefault)
                    // Replacing the item in place and calling notifyItemChanged redraws only that
                    // row, and a playlist missing from this adapter is left alone.
                    playlistDefaultAdapter.items[position] = data
                    playlistDefaultAdapter.notifyItemChanged(position)
                }
                // Update playlist here
                val myPlaylistAdapter = fragment.myPlaylistAdapter
                // Both adapters are searched, so a playlist shown in both rows is updated in both.
                val item =
                    myPlaylistAdapter.items.firstOrNull { (it as? PlaylistWithSongs)?.playlist?.id == data.playlist.id }

                item?.let {
                    val position = myPlaylistAdapter.items.indexOf(item)
                    myPlaylistAdapter.items[position] = data
                    myPlaylistAdapter.notifyItemChanged(position)
                }
                return Unit
            }
        }
    }
}
