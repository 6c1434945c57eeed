/*
 * A dialog shows a folder's name and five fixed actions for it, then reports the chosen action.
 * onAttach looks for a listener in the parent fragment. onPrepare reads the folder from the
 * arguments and fills the list. A chosen item is passed, with the folder, to that listener before
 * the dialog closes.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import app.media.PlayerPrefs
import app.model2.Folder
import app.model2.OptionItem
import app.res.DrawableRes
import app.res.StringResources
import app.songlist.OnOptionItemListener
import app.ui.base.BindingBottomSheetFragment
import app.ui3.ItemAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.StorageUtils
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BottomSheetDialogOptionMoreBinding

class OptionFolderDialogFragment : InjectableFragment<BottomSheetDialogOptionMoreBinding>(),
    OnOptionItemListener {

    /**
     * getThemeResId reads the screen height from this, so it must be set before that call;
     * lateinit throws if it is not.
     */
    lateinit var pref: PlayerPrefs
    private lateinit var folder: Folder
    // Option ids 1..5: play next, add to playlist, add to queue, change cover, share
    private val options = arrayListOf<OptionItem>(
        OptionItem(
            DrawableRes.ic_play_next,
            1, StorageUtils.appContext().getString(StringResources.play_next)
        ),
        OptionItem(
            DrawableRes.ic_add_playlist,
            2,
            StorageUtils.appContext().getString(StringResources.add_to_playlist)
        ),
        OptionItem(
            DrawableRes.ic_add_queue,
            3, StorageUtils.appContext().getString(StringResources.add_to_queue)
        ),
        OptionItem(
            DrawableRes.ic_cover,
            4, StorageUtils.appContext().getString(StringResources.change_cover)
        ),
        OptionItem(
            DrawableRes.ic_share,
            5, StorageUtils.appContext().getString(StringResources.share)
        ),
    )


    /**
     * Stays null when no parent fragment implements ResultListener, and selections then go
     * unreported.
     */
    var listener: ResultListener? = null
    private lateinit var optionAdapter: ItemAdapter
    override fun createBinding(): BottomSheetDialogOptionMoreBinding {
        return BottomSheetDialogOptionMoreBinding.inflate(layoutInflater)
    }

    override fun getThemeResId(): Int {
        // Half the stored screen height, e.g. 1920 gives 960.
        return (pref.getScreenHeight() * 0.5f).toInt()
    }

    override fun onInitViews() {

    }

    override fun onPrepare(args: Bundle?) {
        // The adapter gets this fragment as its OnOptionItemListener.
        optionAdapter = ItemAdapter(this)
        binding.rvOption.adapter = optionAdapter
        // Requires a Folder parcelable under "value_folder"; the !! throws if it is absent.
        folder = arguments?.getParcelable<Folder>("value_folder")!!
        binding.tvName.text = folder.name
        // Only the name is shown for a folder; the image view is hidden.
        binding.ivImage.gone()
        optionAdapter.replaceAllItems(options)
    }

    override fun onSetup() {
        // A tap on this view closes the dialog without reporting any option.
        binding.view.setOnClickListener {
            dismiss()
        }
    }

    override fun onOptionSelected(option: OptionItem) {
        // Uses the folder read in onPrepare, so onPrepare must have run first.
        listener?.onResult(option, folder)
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // requireParentFragment throws without a parent, and the cast throws if the parent is
            // not a ResultListener; both are caught and leave listener null.
            listener = requireParentFragment() as ResultListener
        } catch (e: java.lang.Exception) {
            // No parent fragment or it does not listen for folder options
        }
    }

}
