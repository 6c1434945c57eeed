package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.di.HiltEntryPoint
import app.model2.QueueChangedEvent
import app.model2.Song
import app.model2.Album
import app.model2.ArtistThumb
import app.database.Playlist
import app.player.PlayerHolder
import app.player.MusicViewModel
import playlist.PlaylistManager
import dagger.hilt.android.EntryPointAccessors
import org.greenrobot.eventbus.EventBus

/**
 * Base for fragments with a view binding that share the activity-scoped MusicViewModel, so every
 * fragment of one activity sees the same song lists.
 */
abstract class BaseBindingFragment<Binding : ViewBinding> : BaseListFragment<Binding>() {
    private val viewModel: MusicViewModel by activityViewModels()

    private val pendingActions = arrayListOf<Any>()

    private val hostActivity by lazy { requireActivity() }

    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { initUi() }

    /**
     * Replaces the stored actions rather than appending, so calling twice keeps only the second
     * list.
     */
    fun setAudioActions(actions: ArrayList<Any>) {
        pendingActions.clear()
        pendingActions.addAll(actions)

    }


    override fun onInitViews() {
        super.onInitViews()
        // Empty observers tie these LiveData streams to the fragment's lifecycle; the values are
        // not used here. Each fragment gets its own observer object: LiveData refuses one observer on two lifecycles.
        viewModel.playlistSongsView.observe(this, object : Observer<Any?> { override fun onChanged(value: Any?) {} })
        viewModel.playingSongsView.observe(this, object : Observer<Any?> { override fun onChanged(value: Any?) {} })
    }


    protected val getViewModel get() = viewModel

    /** The actions kept by [setAudioActions] (MediaActionHandler's default kind hands them to the view model). */
    val audioActions: List<Any>
        get() = pendingActions

    /** Hooks for a tapped artist, album, playlist or song (MediaActionHandler kind 1); screens that show them override these. */
    open fun onArtistClick(artist: ArtistThumb) {}

    open fun onAlbumClick(audioAlbum: Album) {}

    open fun onPlaylistClick(playlist: Playlist) {}

    open fun onSongClick(song: Song) {}
    protected val getActivity get() = hostActivity

    /** Rebuilds the screen's views after an outside change (a returned activity result); subclasses that need it override this. */
    open fun initUi() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EntryPointAccessors.fromApplication(view.context, HiltEntryPoint::class.java).getPlaylistSongDao()
        viewModel.songs.observe(viewLifecycleOwner, object : Observer<List<Song>> { override fun onChanged(value: List<Song>) {} })
        super.onViewCreated(view, savedInstanceState)
    }
    /**
     * Clears the player first when the song is the one now loaded, then hands the song to the view
     * model's deleteSong.
     */
    open fun playSong(song: Song) {
        val currentSong = PlayerHolder.current.value

        if (currentSong != null && song.songId == currentSong.songId) {
            PlayerHolder.clear()
        }

        viewModel.deleteSong(song)
        // Notify listeners when the queue has run empty
        if (PlaylistManager.getInstance().tracks.isEmpty()) {
            EventBus.getDefault().post(QueueChangedEvent())
        }
    }
}
