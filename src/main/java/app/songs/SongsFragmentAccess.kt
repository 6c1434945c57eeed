package app.songs

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ads3.AdsListener
import app.model2.Song
import app.model2.SortOption
import app.player.MusicViewModel
import app.songlist.SongListAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.PermissionChecker
import dagger.hilt.android.EntryPointAccessors
import di.AdsEntryPoint
import kotlinx.coroutines.launch

/** The host activity of the songs tab; the tab only lives inside MainActivity, so the cast holds. */
internal fun SongsFragment.requireHostActivity(): MainActivity = requireActivity() as MainActivity

/** The activity-wide player view model, shared by every tab of the host. */
internal val SongsFragment.sharedViewModel: MusicViewModel
    get() = playerViewModel

/** Whether the audio permission the songs tab needs is granted. */
internal fun PermissionChecker.hasPermissions(): Boolean = hasAudioPermission()

/** Stores the freshly loaded (unsorted) songs as the shared list of the library screens. */
internal fun MusicViewModel.updateSongs(list: List<Song>) {
    songs.postValue(list)
}

/** Shows the given songs in the tab's lists (with the native ad entries of the list base). */
internal fun SongsFragment.submitSongs(list: List<Song>) {
    submitItems(list)
}

/**
 * Shows the interstitial ad (when one is ready and the user is no VIP), then runs [action] once the
 * activity is resumed; a cancelled ad runs nothing. The songs tab opens the player and the
 * add-to-playlist sheet this way, the folders tab its playlist dialog and folder delete.
 */
internal fun androidx.fragment.app.Fragment.showInterAd(action: () -> Any?) {
    val host = activity ?: return
    EntryPointAccessors.fromApplication(host.applicationContext, AdsEntryPoint::class.java)
        .adRepository
        .get()
        .showAd(host, object : AdsListener {
            override fun onWork() {
                if (host is AppCompatActivity) host.lifecycleScope.launchWhenResumed { action() } else action()
            }

            override fun onUserCancel() {}
        })
}

/** Stores [sort] as the tab's sort and re-sorts the listed songs with it (off the main thread). */
internal fun SongsViewModel.sortSongs(sort: SortOption) {
    viewModelScope.launch { SortSongsTask(this@sortSongs, sort)() }
}

/** Redraws the row of [song] (matched by song id); nothing happens when it is not listed. */
internal fun SongListAdapter.notifyItemChanged(song: Song) {
    refreshSongById(song.songId)
}

/** The device delete requests of the songs tab's host (the song option "delete"). */
internal fun SongsFragment.getFavoriteViewModel(): app.ui2.SongDeleteRequests = app.ui2.SongDeleteRequests(requireHostActivity())
