/*
 * Bottom sheet of options for one playlist. It reads the playlist id from its arguments, has
 * PlaylistViewModel load that playlist, and lists the options in an ItemAdapter that reports picks
 * back here. A picked option is passed on, with the loaded playlist, to the parent fragment found
 * in onAttach, and then the sheet closes. Tapping binding.view also closes it.
 */
package app.playlist.dialog

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.database.CallbackDispatcher
import app.media.PlayerPrefs
import app.model2.OptionItem
import app.res.DrawableRes
import app.res.StringResources
import app.songlist.OnOptionItemListener
import app.ui2.FunctionObserver
import app.ui3.ItemAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.StorageUtils
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BottomSheetDialogOptionMoreBinding
import javax.inject.Inject

class PlaylistOptionsDialog : BaseBottomSheetDialog<BottomSheetDialogOptionMoreBinding>(),
    OnOptionItemListener {
    @Inject
    lateinit var pref: PlayerPrefs
    lateinit var optionAdapter: ItemAdapter

    /**
     * Parent fragment notified about the chosen option
     */
    var listener: OnOptionPlaylistListener? = null

    override fun getLayoutResId(): Int {
        return pref.getScreenHeight()
    }

    override fun createBinding(): BottomSheetDialogOptionMoreBinding {
        return BottomSheetDialogOptionMoreBinding.inflate(layoutInflater)
    }

    override fun loadOptions(savedInstanceState: Bundle?) {
        optionAdapter = ItemAdapter(this)
        binding.rvOption.setAdapter(optionAdapter)
        // The id arrives as a Long under "value_playlist". The load runs in the view model's
        // scope, and its result reaches the sheet through the playlists LiveData.
        viewModel.loadArrayList(arguments?.getLong("value_playlist")!!)
    }

    override fun setupClicks() {
        binding.view.setOnClickListener {
            dismiss()
        }
    }

    override fun onOptionSelected(option: OptionItem) {
        // Waits until the sheet is at least started. The playlist passed is whatever the LiveData
        // holds at that moment, which may still be null.
        lifecycleScope.launchWhenStarted {
            listener?.onOptionPlaylist(option, viewModel.playlists.value)
            dismiss()
        }
    }

    override fun observeData() {
        // The loaded playlist fills the header and adds its own options (pin, rename, cover,
        // share, delete, ...) to the fixed ones.
        viewModel.playlists.observe(this, FunctionObserver(2, CallbackDispatcher(2, this)))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Without such a parent, listener stays null and a pick only closes the sheet.
            listener = requireParentFragment() as OnOptionPlaylistListener
        } catch (ignored: Exception) {
        }
    }

    private val viewModel by viewModels<PlaylistViewModel>()

    /**
     * Options to add
     */
    val options: ArrayList<OptionItem> = arrayListOf(
        OptionItem(
            DrawableRes.ic_play_next, 1,
            StorageUtils.getContext().getString(StringResources.play_next)
        ),
        OptionItem(
            DrawableRes.ic_add_playlist, 2,
            StorageUtils.getContext().getString(StringResources.add_to_playlist)
        ),
        OptionItem(
            DrawableRes.ic_add_queue, 3,
            StorageUtils.getContext().getString(StringResources.add_to_queue)
        )
    )
}
