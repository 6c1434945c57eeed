/*
 * Screen for picking songs to add to a playlist, with a one-song preview player. initView reads
 * the add type and target playlist from the arguments and re-marks songs already picked.
 * setupListeners wires search, sort, select-all and submit to AddSongViewModel, whose LiveData
 * observers redraw the list, the title count and the submit button. Tapping a row's cover calls
 * playSong, which pauses the music service and plays the song through a local MediaPlayer, while
 * playbackState drives the play/pause icon. Picks live both in viewModel.selectedSongs and in each
 * Song's isSelected flag, and toggleSongSelection keeps the two in step.
 */
package app.addsong

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.database.Playlist
import app.listener.SongActionListener
import app.model2.EventNames
import app.model2.Song
import app.model2.SortOption
import app.player.PlayerHolder
import app.playlist.AddSongViewModel
import app.songlist.SongListAdapter
import app.sort.dialog.PlaylistSongsView
import app.sort.dialog.SortSongBottomSheet
import app.ui.base.BaseAdViewModel
import app.ui.base.SongListAdapter as BaseSongAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.setTint
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentAddSongToPlaylistBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutNoResultBinding
import org.greenrobot.eventbus.EventBus
import java.io.IOException

class AddSongToPlaylistFragment : BaseBindingFragment<FragmentAddSongToPlaylistBinding>(),
    SongActionListener, PlaylistSongsView {

    override fun createBinding(): FragmentAddSongToPlaylistBinding {
        return FragmentAddSongToPlaylistBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this fragment by viewModels(), so picks and sort survive a configuration change
     * but not the fragment's removal.
     */
    val viewModel: AddSongViewModel by viewModels()
    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var songAdapter: SongListAdapter

    // MediaPlayer instance for playback
    var mediaPlayer: MediaPlayer? = null

    /**
     * Set to true only when playSong paused the music service; it is saved in onSaveInstanceState
     * and restored in initView.
     */
    var isMusicPlaying = false

    /**
     * True while the preview plays; its observer swaps the play button's icon.
     */
    private val playbackState = MutableLiveData<Boolean>()
    /**
     * Bound to the main looper, so progressRunnable sets the LiveData value on the main thread, as
     * setValue requires.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Publishes the preview player's state to the play button
    private val progressRunnable = Runnable {
        // Runs once per post and does not repost itself; with no player it publishes false.
        playbackState.value = mediaPlayer?.isPlaying == true
    }

    override fun initView(savedInstanceState: Bundle?) {
        // getInt returns 0 for a missing key, so this !! fails only when there are no arguments;
        // the getParcelable !! below also fails when the playlist key is missing.
        viewModel.addType = arguments?.getInt("type_add")!!
        viewModel.playlist =
            arguments?.getParcelable<Playlist>("value_playlist")!!
        // Submit starts gray and disabled; the selectionChanged observer enables it once at least
        // one song is picked.
        binding.btnSubmit.setTint(R.color.gnt_gray)
        binding.btnSubmit.isEnabled = false
        // Songs picked before the view was recreated show as checked again; onDestroyView clears
        // these flags.
        viewModel.selectedSongs.forEach { it.isSelected = true }

        songAdapter = SongListAdapter(
            0, this, lifecycle
        )
        binding.rvSong.adapter = songAdapter

        binding.mediaPlayer.ivPlayerNext.gone()
        binding.mediaPlayer.ivMusicQueue.gone()

        // Only the paused-service flag is restored; the preview player itself is not recreated.
        if (savedInstanceState != null) {
            isMusicPlaying = savedInstanceState.getBoolean("music_play", false)
        }
    }

    override fun setupListeners() {
        // The toolbar back button and the system back press both hide via nav(); the callback is
        // tied to viewLifecycleOwner, so it is removed with the view.
        binding.btnBack.setOnClickListener { nav().hide() }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            nav().hide()
        }
        binding.llSort.setOnClickListener {
            val sortSongDialog = SortSongBottomSheet()
            // The sheet gets the current sort option under the "value_sort" key.
            sortSongDialog.arguments = bundleOf("value_sort" to viewModel.sortOption)
            showChildDialog(sortSongDialog)
        }

        binding.svSong.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit to SearchView's default handling; filtering
                // already happens on every text change.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Each keystroke is passed on as is, including a null text.
                viewModel.updateSearchQuery(newText)
                return true
            }
        })

        binding.cbSelectAll.setOnClickListener {
            // The checkbox's new checked state picks select or clear; every row is then rebound
            // because the flags change in place.
            viewModel.selectAll(binding.cbSelectAll.isChecked)
            songAdapter.notifyItemRangeChanged(0, songAdapter.itemCount)
        }
        binding.btnSubmit.setOnClickListener { viewModel.addSongToPlaylist() }

        binding.mediaPlayer.ivPlayerPlay.onAvoidDoubleClick {
            mediaPlayer?.let { player ->
                if (player.isPlaying) player.pause() else player.start()
                // Read after pause or start, so the icon follows the player's actual state; with
                // no preview player the tap does nothing.
                playbackState.value = player.isPlaying
            }
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        // The emitted value is ignored; the count is recomputed from selectedSongs. With 3 songs
        // picked the title shows 3 and submit turns brand-tinted and enabled; with 0 it goes gray
        // and disabled.
        viewModel.selectionChanged.observe(viewLifecycleOwner) {
            val selectedCount = viewModel.selectedSongs.size
            binding.tvTitleAddSong.text = resources.getString(R.string.most_song_selected, selectedCount)
            binding.btnSubmit.isEnabled = selectedCount > 0
            binding.btnSubmit.setTint(if (binding.btnSubmit.isEnabled) R.color.gnt_brand else R.color.gnt_gray)
        }

        mainViewModel.playingSong.observe(viewLifecycleOwner) {
            // Every row is rebound when the app's playing song changes.
            songAdapter.notifyDataSetChanged()
        }

        viewModel.songs.observe(viewLifecycleOwner) { songs ->
            songAdapter.submitList(songs)
        }

        viewModel.queueSongs.observe(viewLifecycleOwner) { songs ->
            return@observe
        }

        viewModel.searchQuery.observe(viewLifecycleOwner) { query ->
            binding.noResult.tvNoData.text = getString(R.string.no_results_for_placeholder, query)
            return@observe
        }

        viewModel.currentSong.observe(viewLifecycleOwner) { song ->
            binding.mediaPlayer.tvNameSong.text = song?.title
            binding.mediaPlayer.tvNameArtist.text = song?.artist
        }

        playbackState.observe(viewLifecycleOwner) { isPlaying ->
            if (isPlaying) {
                binding.mediaPlayer.ivPlayerPlay.setImageResource(R.drawable.ic_player_pause)
            } else binding.mediaPlayer.ivPlayerPlay.setImageResource(R.drawable.ic_player_play)
        }
    }

    /**
     * Only one preview player exists at a time: the old one is torn down before a new one is
     * built.
     */
    override fun playSong(song: Song) {
        // Pause the current playing song in playback if any
        if (PlayerHolder.musicService?.isPlaying() == true) {
            PlayerHolder.musicService?.pause()
            // The flag is set only when the service was actually playing.
            isMusicPlaying = true
        }

        // Stop playback immediately by removing any previous progress updates and releasing mediaPlayer
        handler.removeCallbacks(progressRunnable)
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null

        // Set the current song in viewModel
        if (viewModel.currentSong.value == null || song.songId != viewModel.currentSong.value!!.songId) viewModel.currentSong.value =
            song

        // Reset and prepare MediaPlayer for the new song
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer().apply {
                try {
                    setAudioStreamType(AudioManager.STREAM_MUSIC)
                    setDataSource(song.url)
                    // prepare() is synchronous, so start() can follow at once.
                    prepare()
                    setVolume(1f, 1f)
                    isLooping = false
                    // When the track ends, the icon returns to play.
                    setOnCompletionListener { playbackState.value = false }

                    // Ensure playback starts
                    start()
                    // Posted after start(), so the runnable publishes true.
                    handler.post(progressRunnable)
                    binding.mediaPlayer.ivPlayerPlay.setImageResource(R.drawable.ic_player_pause)


                } catch (e: IOException) {
                    e.printStackTrace()
                    // The return exits playSong from inside apply, before the assignment:
                    // mediaPlayer stays null and the preview bar stays hidden.
                    release()
                    binding.mediaPlayer.root.gone()
                    return
                }
            }
        }

        // Reached only when the player started without an IOException.
        binding.mediaPlayer.root.visible()
    }


    /**
     * Row menu, favorite and long-press taps do nothing on this screen.
     */
    override fun onSongMenuClick(song: Song) {}

    override fun onSongFavoriteClick(song: Song) {}

    override fun onSongLongClick(song: Song) {}

    /**
     * Cover of a song row tapped (SongActionListener's row event; BaseBindingFragment's hook has the
     * same name): on this screen it plays the song's preview.
     */
    override fun onSongClick(song: Song) {
        playSong(song)
    }

    /**
     * Matches by songId, not by identity, so a different Song object with the same id counts as
     * already picked. In that case the stored instance is removed and the tapped song's flag
     * becomes false. Setting selectionChanged triggers the title and submit-button refresh.
     */
    override fun toggleSongSelection(song: Song) {
        val selectedSongs = viewModel.selectedSongs
        val selectedSong = selectedSongs.find { it.songId == song.songId }
        song.isSelected = selectedSong == null
        if (selectedSong == null) selectedSongs.add(song)
        else selectedSongs.remove(selectedSong)
        viewModel.selectionChanged.value = true
        return
    }

    /**
     * These overrides give the base screen its no-result view, adapter, list and song source: the
     * view model.
     */
    override fun getNoResultView(): LayoutNoResultBinding {
        return binding.noResult
    }

    override fun getSongAdapter(): BaseSongAdapter {
        return songAdapter
    }

    override val recyclerView: RecyclerView get() {
        return binding.rvSong
    }

    override fun getSongSource(): BaseAdViewModel {
        return viewModel
    }

    /**
     * Only types 101, 102 and 105 change the label; any other type keeps the previous label but is
     * still passed to changeSort.
     */
    override fun onSortChanged(sort: SortOption) {
        when (sort.type) {
            101 -> binding.tvNameSort.text = getString(R.string.sort_alphabetical)
            102 -> binding.tvNameSort.text = getString(R.string.sort_time_added)
            105 -> binding.tvNameSort.text = getString(R.string.sort_duration)
        }
        viewModel.changeSort(sort)
        return
    }

    /** Check box of a song row tapped: the song's pick flips. */
    override fun onSongToggle(song: Song) {
        toggleSongSelection(song)
    }

    /** The picked songs are in the playlist: AddSongDoneAction's closing step. */
    override fun onSongsSaved() {
        AddSongDoneAction(this, 1).invoke()
    }

    /**
     * The player is released in onDestroy, not onDestroyView, so a preview keeps playing while
     * only the view is recreated. EVENT_ALLOW_SHOW_DETAIL is posted on the default EventBus each
     * time the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cleanup: Stop MediaPlayer and handler
        handler.removeCallbacks(progressRunnable)
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        EventBus.getDefault().post(EventNames.EVENT_ALLOW_SHOW_DETAIL)
    }

    override fun onDestroyView() {
        // Clears the flags before the view goes, so they do not stay set while the view is gone;
        // initView sets them again from selectedSongs.
        viewModel.selectedSongs.forEach { it.isSelected = false }
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves only whether playSong paused the music service.
        outState.putBoolean("music_play", isMusicPlaying)
    }

}
