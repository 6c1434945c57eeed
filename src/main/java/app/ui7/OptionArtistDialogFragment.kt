/*
 * Bottom sheet of actions for one artist. onPrepare attaches the adapter and asks ArtistViewModel
 * to load the artist named in the arguments. When songs emits, the name and the five fixed options
 * are shown. Choosing an option dismisses the sheet and passes the option and the loaded artist to
 * the parent fragment's OnOptionArtistListener.
 */
package app.ui7

import app.ui3.ItemAdapter
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.base.BindingBottomSheetFragment
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BottomSheetDialogOptionMoreBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.model2.OptionItem
import app.songlist.OnOptionItemListener
import app.media.PlayerPrefs
import app.res.DrawableRes
import app.res.StringResources
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.StorageUtils

@AndroidEntryPoint
class OptionArtistDialogFragment :
    BindingBottomSheetFragment<BottomSheetDialogOptionMoreBinding>(), OnOptionItemListener {

    /**
     * Scoped to this fragment by viewModels, so each sheet instance loads and holds its own
     * artist.
     */
    val viewModel: ArtistViewModel by viewModels()

    private lateinit var optionAdapter: ItemAdapter

    @Inject lateinit var pref: PlayerPrefs
    private var listener: OnOptionArtistListener? = null

    // Built at construction time, so the titles come from the application context.
    private val options = arrayListOf(
        OptionItem(
            DrawableRes.ic_play_next,
            1,
            StorageUtils.getAppContext().getString(StringResources.play_next)
        ),
        OptionItem(
            DrawableRes.ic_add_playlist,
            2,
            StorageUtils.getAppContext().getString(StringResources.add_to_playlist)
        ),
        OptionItem(
            DrawableRes.ic_add_queue,
            3,
            StorageUtils.getAppContext().getString(StringResources.add_to_queue)
        ),
        OptionItem(
            DrawableRes.ic_cover,
            4,
            StorageUtils.getAppContext().getString(StringResources.change_cover)
        ),
        OptionItem(
            DrawableRes.ic_share,
            5,
            StorageUtils.getAppContext().getString(StringResources.share)
        )
    )

    /**
     * Peek height of the sheet: the stored screen height, read from the injected preferences on each call.
     */
    override fun getThemeResId(): Int = pref.getScreenHeight()

    override fun onPrepare(savedInstanceState: Bundle?) {
        // The adapter must exist before the songs observer first fires, because that observer
        // fills it.
        optionAdapter = ItemAdapter(this)
        binding.rvOption.adapter = optionAdapter
        // If the "value_artist" argument is missing, toString turns the null into the text "null",
        // and the load still runs with that name.
        viewModel.loadArtistSongs(arguments?.getString("value_artist").toString())
    }

    override fun onSetup() {
        // dismissAllowingStateLoss closes the sheet even when the fragment state has already been
        // saved, where plain dismiss would throw.
        binding.view.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onInitViews() {
        // The artist's name and the fixed option list are shown only after the artist has loaded,
        // whatever the result.
        viewModel.songs.observe(this) {
            binding.tvName.text = it?.name
            optionAdapter.replaceAllItems(options)
        }
    }

    override fun onOptionSelected(option: OptionItem) {
        // Selections are ignored until an artist has loaded, so the listener never receives a null
        // artist.
        val artist = viewModel.songs.value ?: return
        // The artist is captured before dismissal. Both the dismiss and the callback wait until
        // the lifecycle is at least STARTED.
        lifecycleScope.launchWhenStarted {
            dismiss()
            listener?.onArtistOptionSelected(option, artist)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // As in DeleteArtistDialog, a missing or non-matching parent leaves listener null, and
            // the safe call then drops selections.
            listener = requireParentFragment() as OnOptionArtistListener
        } catch (e: Exception) {
        }
    }

    override fun createBinding() = BottomSheetDialogOptionMoreBinding.inflate(layoutInflater)

}
