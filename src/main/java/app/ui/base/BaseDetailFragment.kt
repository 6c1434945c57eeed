/*
 * Base for detail screens that gets the playlist-song DAO through a Hilt entry point, ties an
 * optional pull-to-refresh spinner to the shared player view model's loading status, and sends
 * media items emitted by that view model to overridable per-type click hooks. The sealed
 * onViewCreated does this setup before calling the superclass, so repository is assigned before
 * super.onViewCreated runs.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.analytics.AppAnalytics
import app.bootstrap.AppBootstrap
import app.database.Playlist
import app.database.PlaylistSongDao
import app.di.RepositoryProvider
import app.model2.Album
import app.model2.ArtistThumb
import app.model2.Song
import app.player.MusicViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toastMsg
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import dagger.hilt.android.EntryPointAccessors

abstract class BaseDetailFragment<T: ViewBinding>: BaseListFragment<T>() {
    /**
     * Scoped to the activity, so all fragments of one activity share this view model and its
     * LiveData.
     */
    val playerViewModel by activityViewModels<MusicViewModel>()
    /**
     * Evaluated once, on first access; the cast throws if the host is not MainActivity.
     */
    val mainActivity by lazy {
        requireActivity() as MainActivity }
    /**
     * Null by default, which makes both refresh bindings below do nothing; subclasses return their
     * layout to opt in.
     */
    open val swipeRefreshLayout: SwipeRefreshLayout?
        get() = null

    /**
     * Accessing this before onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var repository: PlaylistSongDao
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val provider = EntryPointAccessors.fromApplication(view.getContext(),
            RepositoryProvider::class.java)
        // call Hilt with updated context.

        repository = provider.playlistSongDao()
        swipeRefreshLayout?.run {
            // A manual pull only hides the spinner at once; otherwise the spinner follows
            // loadingStatus.
            setOnRefreshListener {
                swipeRefreshLayout?.isRefreshing = false
            }
        }
        playerViewModel.run {
            // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed.
            loadingStatus.observe(viewLifecycleOwner) {
                swipeRefreshLayout?.isRefreshing = it
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }
    /** Ad setup hook of the detail screens; empty here (the tab base seals it empty too). */
    open fun setupAds() {}
    open fun onArtistClick(artist: ArtistThumb) {
    }
    open fun onAlbumClick(audioAlbum: Album) {
    }
    open fun onPlaylistClick(playlist: Playlist) {
    }
    open fun onSongClick(song: Song) {
    }
    override fun observeLiveData() {
        super.observeLiveData()

        // Each emission is logged as a music_avatar_view event and then dispatched by runtime
        // type, checked in this order; an item of none of the four types is logged but reaches no
        // hook.
        playerViewModel.playlistSongsView.observe(this) { mediaItemData ->
            FirebaseAnalytics.getInstance(AppBootstrap.appContext()).logEvent("music_avatar_view", AppAnalytics.params)
            if (mediaItemData is ArtistThumb) {
                onArtistClick(mediaItemData)
            } else if (mediaItemData is Album) {
                onAlbumClick(mediaItemData)
            } else if (mediaItemData is Playlist) {
                onPlaylistClick(mediaItemData)
            } else if (mediaItemData is Song) {
                onSongClick(mediaItemData)
            }
        }

        // Each emission shows the failure toast and posts false to playingSongs, which is
        // delivered on the main thread later.
        playerViewModel.notChange.observe(this) {
            toastMsg(getString(R.string.cover_photo_change_failed))
            playerViewModel.playingSongs.postValue(false)
        }
    }
}
