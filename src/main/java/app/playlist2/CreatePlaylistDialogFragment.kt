/*
 * Dialog fragment where the user names a new playlist. onPrepare starts loading playlists and
 * takes the PlaylistSongDao from a Hilt entry point. onSetup attaches FragmentClickListener codes
 * 0, 1 and 2 to Cancel, Create and Skip, and a type 0 NameTextWatcher to the name field, which
 * keeps playlistName and the buttons in step. The job classes read viewModel, playlistName and
 * playlistSongDao from this fragment, so playlistSongDao has to be set in onPrepare before they
 * run.
 */
package app.playlist2

import android.content.Context
import android.os.Bundle
import app.ui2.FunctionObserver
import androidx.fragment.app.viewModels
import app.addsong.AddOneSongToPlaylistFragment
import app.database.CallbackDispatcher
import app.database.PlaylistSongDao
import app.di.PlaylistDaoEntryPoint
import app.media.PlayerPrefs
import app.playlist.dialog.PlaylistViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogCreatePlaylistBinding
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

@AndroidEntryPoint
class CreatePlaylistDialogFragment : HiltViewBindingFragment<DialogCreatePlaylistBinding>() {

    @Inject
    lateinit var pref: PlayerPrefs

    override fun getThemeResId(): Int {
        return this.pref.getScreenHeight()
    }

    @JvmField
    var callback: AddOneSongToPlaylistFragment? = null
    /**
     * Because it is lateinit, reading it before onPrepare throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playlistSongDao: PlaylistSongDao
    @JvmField
    var playlistName: String? = ""

    val viewModel: PlaylistViewModel by viewModels()

    override fun onPrepare(bundle: Bundle?) {

        val dialogViewModel = viewModel
        dialogViewModel.loadPlaylists()

        playlistSongDao = EntryPointAccessors.fromApplication(
            requireContext(),
            PlaylistDaoEntryPoint::class.java
        ).playlistSongDao()
    }

    override fun onSetup() {
        binding.tvCancel.setOnClickListener(FragmentClickListener(this, 0))
        binding.edtNamePlaylist.addTextChangedListener(NameTextWatcher(0, this))
        binding.tvCreate.setOnClickListener(FragmentClickListener(this, 1))
        binding.tvSkip.setOnClickListener(FragmentClickListener(this, 2))
    }

    override fun onInitViews() {
        musicViewModel.playlistsChanged.observe(this, FunctionObserver(3, CallbackDispatcher(3, this)))
    }

    override fun createBinding(): DialogCreatePlaylistBinding {
        return DialogCreatePlaylistBinding.inflate(layoutInflater)
    }

    /** Closes the dialog. */
    fun close() {
        dismiss()
    }

    /** Closes the dialog, then runs [action] through the activity once it is resumed. */
    fun dismissAndRun(action: () -> Any?) {
        dismiss()
        runInBaseActivity { action() }
    }

    override fun showsBackground(): Boolean {
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no parent fragment, or a parent of another class, the exception is swallowed and
        // callback stays null.
        try {
            this.callback = this.requireParentFragment() as AddOneSongToPlaylistFragment
        } catch (e: Exception) {
        }
    }
}
