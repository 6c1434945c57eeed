package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.d0_2
import androidx.viewbinding.ViewBinding
import app.di.HiltEntryPoint
import app.model2.QueueChangedEvent
import app.model2.Song
import app.playback.PlayerHolder
import app.player.MusicViewModel
import app.playlist.PlaylistManager

/**
 * Base for fragments with a view binding that share the activity-scoped MusicViewModel, so every
 * fragment of one activity sees the same song lists.
 */
abstract class BaseBindingFragment<Binding : ViewBinding> : BaseListFragment<Binding>() {
    private val viewModel: MusicViewModel by activityViewModels()

    private val pendingActions = arrayListOf<Any>()

    private val hostActivity by lazy { requireActivity() }

    val activityResultLauncher = registerForActivityResult(d0_2(4)) { }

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
        // not used here.
        viewModel.playlistSongsView.e(this) { }
        viewModel.playingSongsView.e(this) { }
    }


    protected val getViewModel get() = viewModel
    protected val getActivity get() = hostActivity

    abstract fun initUi()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Y1.f_2.d(view.context, HiltEntryPoint::class.java).getPlaylistSongDao()
        viewModel.songs.e(viewLifecycleOwner) { songs -> }
        super.onViewCreated(view, savedInstanceState)
    }
    /**
     * Clears the player first when the song is the one now loaded, then hands the song to the view
     * model's deleteSong.
     */
    protected fun playSong(song: Song) {
        val currentSong = PlayerHolder.current.d()

        if (currentSong != null && song.songId == currentSong.songId) {
            PlayerHolder.clear()
        }

        viewModel.deleteSong(song)
        // Notify listeners when the queue has run empty
        if (PlaylistManager.getInstance().tracks.isEmpty()) {
            eb.d_2.b().e(QueueChangedEvent())
        }
    }
}
