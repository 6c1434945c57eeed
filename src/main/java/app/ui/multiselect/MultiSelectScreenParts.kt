package app.ui.multiselect

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.ads3.AdsListener
import app.database.PlaylistSongCrossRef
import app.di.PlaylistDaoEntryPoint
import app.model2.Song
import app.model2.SortOption
import app.player.MusicViewModel
import app.res.AppComponent2
import app.songlist.SongListAdapter
import app.sort.dialog.SortSongBottomSheet
import app.ui2.HiltLibraryFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentMultiSongSelectedBinding
import dagger.hilt.EntryPoints
import dagger.hilt.android.EntryPointAccessors
import di.AdsEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The play queue manager, under the name the multi-select screen calls it by. */
typealias PlaylistManager = playlist.PlaylistManager

/** Whether the multi-select screen's pending action may run (true once a close request was handled). */
private val allowAction = MutableLiveData<Boolean>()

/**
 * The Hilt base of the multi-select screen: it closes itself when asked to
 * ([CloseMultiSongSelectedEvent] on the default EventBus, while its view exists).
 */
abstract class MultiSelectBase<T : ViewBinding> : HiltLibraryFragment<T>() {

    override fun usesEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseRequested(event: CloseMultiSongSelectedEvent) {
        CloseMultiSongSelectedEvent.isAllowExecuteAction = true
        AppConstants.IS_MULTI_SONG_SELECTED = false
        allowAction.value = true
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}

/** True once a close request of the multi-select screen was handled. */
val MusicViewModel.isAllowAction: LiveData<Boolean>
    get() = allowAction

/** The activity-wide player view model. */
internal fun MultiSongSelectedFragment.getMainViewModel(): MusicViewModel = playerViewModel

/** Opens the sort sheet set to [sort]; [fromPlaylist] is kept for the callers' form (the songs page's keys are offered). */
@Suppress("UNUSED_PARAMETER")
internal fun MultiSongSelectedFragment.showSortDialog(sort: SortOption, fromPlaylist: Boolean) {
    val sheet = SortSongBottomSheet()
    sheet.arguments = bundleOf("value_sort" to sort)
    showChildDialog(sheet)
}

/** The playlists the multi-select screen knows of; a playlist it creates is added here. */
class PlaylistSongsViewModel : ViewModel() {
    val playLists = MutableLiveData<List<PlayList>>()
}

/** The activity-wide [PlaylistSongsViewModel]; null while the screen has no activity. */
internal fun MultiSongSelectedFragment.getPlaylistSongsViewModel(): PlaylistSongsViewModel? =
    activity?.let { ViewModelProvider(it)[PlaylistSongsViewModel::class.java] }

/** Adds the [songs] not yet in [playlist] to it (in the database), then runs [onDone] on the main thread. */
fun PlaylistManager.addSongsToPlaylist(context: Context, playlist: PlayList, songs: List<Song>, onDone: () -> Unit) {
    val dao = EntryPointAccessors.fromApplication(context.applicationContext, PlaylistDaoEntryPoint::class.java)
        .playlistSongDao()
    val scope = (context as? LifecycleOwner)?.lifecycleScope ?: MainScope()
    scope.launch {
        withContext(Dispatchers.IO) {
            val held = dao.getAllPlaylists().firstOrNull { it.playlist.id == playlist.id }?.songs.orEmpty()
            songs.filter { song -> held.none { it.songId == song.songId } }
                .forEach { dao.insertAll(PlaylistSongCrossRef(playlist.id, it.songId)) }
        }
        onDone()
    }
}

/** Shows the interstitial ad (when one is ready) before an action of the screen. */
class InterstitialHelper internal constructor(private val context: Context) {

    /**
     * Shows the ad over [activity], then runs [action] (also when the ad is closed early: the songs
     * were already added). The other arguments are kept for the callers' form.
     */
    @Suppress("UNUSED_PARAMETER")
    fun showInterAndExecute(
        activity: Activity,
        isSplash: Boolean,
        containerId: Int,
        inflater: LayoutInflater,
        showLoading: Boolean,
        action: () -> Unit,
    ) {
        EntryPointAccessors.fromApplication(context.applicationContext, AdsEntryPoint::class.java)
            .adRepository
            .get()
            .showAd(activity, object : AdsListener {
                override fun onWork() = action()

                override fun onUserCancel() = action()
            })
    }
}

/** The screen's interstitial helper; null while it has no context. */
internal val MultiSongSelectedFragment.ibHelper: InterstitialHelper?
    get() = context?.let { InterstitialHelper(it) }

/** A short toast of [resId]. */
internal fun showToast(context: Context, resId: Int) {
    Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
}

/** Adds [songs] at the end of the play queue, then runs [onDone] on the main thread; [playNow] is kept for the callers' form. */
@Suppress("UNUSED_PARAMETER")
internal fun SongSelectViewModel.addSongsToQueue(context: Context, songs: List<Song>, playNow: Boolean, onDone: () -> Unit) {
    val repository = EntryPoints.get(context.applicationContext, AppComponent2::class.java).songRepository.get()
    viewModelScope.launch {
        withContext(Dispatchers.IO) { repository.enqueueSongs(songs) }
        onDone()
    }
}

/** The adapter, which diffs the lists it is given itself. */
internal val SongListAdapter.differ: SongListAdapter
    get() = this

/** The loading spinner of the screen, centred over it (made on first use). */
internal val FragmentMultiSongSelectedBinding.pbLoading: ProgressBar?
    get() {
        val parent = root as ViewGroup
        parent.findViewWithTag<ProgressBar>(LOADING_TAG)?.let { return it }
        val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
        return ProgressBar(parent.context).apply {
            tag = LOADING_TAG
            isIndeterminate = true
            visibility = View.GONE
            parent.addView(this, params)
        }
    }

private const val LOADING_TAG = "multi_select_loading"

/** An empty list shows the no-result panel in place of the list. */
internal fun MultiSongSelectedFragment.visibilityElement(isEmpty: Boolean?) {
    if (isEmpty == true) {
        binding.noResult.root.visibility = View.VISIBLE
        binding.rvSong.visibility = View.GONE
    } else {
        binding.noResult.root.visibility = View.GONE
        binding.rvSong.visibility = View.VISIBLE
    }
}
