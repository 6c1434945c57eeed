package app.addsong

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.database.Playlist
import app.model2.Song
import app.player.MusicViewModel
import app.playlist.AddSongViewModel
import app.res.StringResources
import app.ui.base.BaseAdViewModel
import app.ui.base.SongListAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.backStackPress
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutNoResultBinding

/**
 * Base of the song-picking screens (add songs to a playlist): the screen gives its list views and
 * its song source; the base feeds the device's songs to the source, shows the no-result view for
 * an empty list, and closes the screen once the source has saved the picked songs.
 */
abstract class BaseBindingFragment<B : ViewBinding> : app.ui.base.BaseBindingFragment<B>() {

    /** The app's song lists (the activity's MusicViewModel). */
    val mainViewModel: MusicViewModel
        get() = getViewModel

    /** What the song-picking screens report to the other screens. */
    val activityViewModel: PickedSongsResult
        get() = PickedSongsResult

    abstract fun getNoResultView(): LayoutNoResultBinding

    abstract fun getSongAdapter(): SongListAdapter

    abstract override val recyclerView: RecyclerView

    abstract fun getSongSource(): BaseAdViewModel

    /** Builds the screen's views (runs in initViews). */
    open fun initView(savedInstanceState: Bundle?) {}

    /** Starts observing the screen's data (runs in observeData). */
    open fun setupObservers() {}

    /** The check box of a song row was tapped: the song's pick flips. */
    open fun toggleSongSelection(song: Song) {}

    /** The source saved the picked songs; by default the screen closes. */
    open fun onSongsSaved() {
        backStackPress()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        initView(savedInstanceState)
    }

    override fun observeData() {
        super.observeData()
        setupObservers()
        val source = getSongSource() as? AddSongViewModel ?: return
        mainViewModel.allSongs.observe(viewLifecycleOwner) { library -> source.setLibrary(library.orEmpty()) }
        source.songs.observe(viewLifecycleOwner) { shown -> showEmptyState(shown.isNullOrEmpty()) }
        source.savedEvent.observe(viewLifecycleOwner) { saved ->
            if (saved == true) {
                source.savedEvent.value = false
                onSongsSaved()
            }
        }
    }

    /** Shows [songs] in the list, or the no-result view when there are none. */
    fun showSongs(songs: List<Song>) {
        getSongAdapter().submitList(songs)
        showEmptyState(songs.isEmpty())
    }

    private fun showEmptyState(empty: Boolean) {
        if (empty) {
            getNoResultView().root.visible()
            recyclerView.gone()
        } else {
            getNoResultView().root.gone()
            recyclerView.visible()
        }
    }

    /**
     * Leaving with picked songs: asks whether to add them ([save]) or to leave without adding
     * them; cancelling stays on the screen.
     */
    fun confirmDiscard(save: () -> Unit) {
        val picked = (getSongSource() as? AddSongViewModel)?.selectedSongs?.size ?: 0
        AlertDialog.Builder(requireContext())
            .setTitle(StringResources.add_songs)
            .setMessage(resources.getString(StringResources.most_song_selected, picked))
            .setPositiveButton(android.R.string.ok) { _, _ -> save() }
            .setNegativeButton(com.jalnetor.wave.audioplayer.smusicplayer.R.string.exit_suddenly) { _, _ -> backStackPress() }
            .setNeutralButton(android.R.string.cancel, null)
            .show()
    }

    /** Navigation of the screen. */
    fun nav(): ScreenNav = ScreenNav(this)

    class ScreenNav(private val screen: BaseBindingFragment<*>) {
        /** Closes the screen. */
        fun hide() {
            screen.backStackPress()
        }
    }
}

/** What the song-picking screens report: the playlist that got songs last. */
object PickedSongsResult {
    val playlistLiveData = MutableLiveData<Playlist?>()
}
