package app.playlist2

import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.database.CallbackDispatcher
import app.database.Playlist
import app.database.PlaylistSongDao
import app.player.DefaultPlaylistsCoroutine
import app.playlist.dialog.PlaylistViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.R
import app.ui2.BackPressHandler
import app.ui2.FunctionObserver
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.backStackPress
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentCreatePlaylistBinding
import kotlinx.coroutines.launch

class CreatePlaylistFragment : BaseBindingFragment2<FragmentCreatePlaylistBinding>() {
    @get:JvmName("viewModelValue") private val viewModel by viewModels<PlaylistViewModel>()

    /**
     * Null means create mode; a value means rename mode and comes from the "name_playlist"
     * argument.
     */
    var playlist : Playlist? = null
    /**
     * Starts empty rather than null, so creating without typing still passes the non-null check.
     */
    var name : String? = ""

    /** The playlist DAO, reached through this screen's view model. */
    val playlistSongDao: PlaylistSongDao
        get() = getViewModel().playlistSongDao
    override fun setupFromArguments(arguments: Bundle?) {
        val viewModel = getViewModel()
        // Default playlists are set up each time the arguments are read, in the view model scope,
        // so the work is not tied to this view.
        viewModel.viewModelScope.launch {
            DefaultPlaylistsCoroutine(viewModel).invoke()
        }
        // A playlist passed in the fragment arguments switches the screen to rename mode
        if (this.arguments != null) {
            // Any non-null arguments bundle is taken as rename mode; a bundle without
            // "name_playlist" leaves playlist null and the next line throws.
            playlist = this.arguments?.getParcelable("name_playlist")
            name = playlist!!.name
            binding.edtNamePlaylist.setText(playlist!!.name)
            // Rename mode hides Skip, because Skip always creates a new default playlist.
            binding.tvSkip.visibility = View.GONE
            binding.tvCreate.visibility = View.VISIBLE
            binding.tvCreate.text = resources.getString(R.string.rename)
        }
    }

    override fun setupListeners() {
        binding.tvCancel.setOnClickListener {
            // As back does (BackPressHandler kind 4): the page came with a back stack entry.
            backStackPress()
        }

        binding.edtNamePlaylist.addTextChangedListener {
            // Kept in step with every edit, so the create and rename actions read the latest text
            // without going back to the view.
            name = it?.toString()
        }
        // An empty name shows Skip in place of Create; a typed one is trimmed and checked.
        binding.edtNamePlaylist.addTextChangedListener(NameTextWatcher(1, this))

        binding.tvCreate.setOnClickListener {
            // The same button creates or renames (NameExistFragmentJob, chosen by whether a playlist
            // came in the arguments), both after the check that no playlist has the name.
            viewModel.viewModelScope.launch {
                CheckNameFragmentJob(this@CreatePlaylistFragment).run()
            }
        }

        binding.tvSkip.setOnClickListener {
            viewModel.viewModelScope.launch {
                CreateDefaultPlaylist(this@CreatePlaylistFragment).invoke()
            }
        }

        // Tied to the view lifecycle, so the back handler goes away with the view and is not added
        // twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressHandler(this)
        )
    }

    override fun observeViewModel() {
        musicViewModel.playlistLiveData.observe(this, FunctionObserver(4, CallbackDispatcher(this)))
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        binding.nativeAdLayout.gone()
    }

    override fun inflateBinding(): FragmentCreatePlaylistBinding {
        return FragmentCreatePlaylistBinding.inflate(layoutInflater)
    }

    fun getViewModel(): PlaylistViewModel {
        return viewModel
    }
}
