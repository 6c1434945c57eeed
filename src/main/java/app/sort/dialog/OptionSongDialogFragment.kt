/*
 * Builds and shows a bottom sheet of actions for one song, with the entries depending on the type
 * given to newInstance. setupViews reads the song and type from the arguments, loads the artwork,
 * adjusts the option list for the type and submits it to the adapter. A tap on an entry comes back
 * through onOptionSelected. It forwards the option and song to the parent fragment's listener
 * found in onAttach, and then closes the sheet.
 */
package app.sort.dialog

import app.ui.base.BindingBottomSheetFragment as BindingBottomSheetDialog
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import app.image.ArtworkLoader
import app.media.PlayerPrefs
import app.di.PrefsEntryPoint
import dagger.hilt.android.EntryPointAccessors
import app.model2.OptionEvent
import app.model2.OptionItem
import app.model2.Song
import app.songlist.OnOptionItemListener
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.StorageUtils
import app.ui3.ItemAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BottomSheetDialogOptionMoreBinding
import org.greenrobot.eventbus.EventBus

class OptionSongDialogFragment : BindingBottomSheetDialog<BottomSheetDialogOptionMoreBinding>(), OnOptionItemListener {

    /**
     * Implemented by the parent fragment to receive the chosen entry together with the song the
     * sheet was opened for.
     */
    interface OnOptionSongListener {
        fun onOptionSelected(option: OptionItem, song: Song)
    }

    /**
     * Set in onAttach only when the parent fragment implements the interface; otherwise it stays
     * null and selections reach no direct callback.
     */
    private var listener: OnOptionSongListener? = null
    private lateinit var song: Song
    /**
     * Any value other than 1, 2 or 3 keeps just the seven defaults, including 0 when arguments
     * exist but lack the type key.
     */
    private var optionType: Int = 1
    private lateinit var optionAdapter: ItemAdapter
    /**
     * Each entry pairs an icon, a numeric id the receiver switches on, and a label resolved
     * through the application context when the fragment is constructed.
     */
    private var options = arrayListOf(
        OptionItem(R.drawable.ic_play_next, 1, StorageUtils.appContext().getString(R.string.play_next)),
        OptionItem(R.drawable.ic_add_playlist, 2, StorageUtils.appContext().getString(R.string.add_to_playlist)),
        OptionItem(R.drawable.ic_add_queue, 3, StorageUtils.appContext().getString(R.string.add_to_queue)),
        OptionItem(R.drawable.ic_set_ringtone, 7, StorageUtils.appContext().getString(R.string.set_as_ringtone)),
        OptionItem(R.drawable.ic_cover, 4, StorageUtils.appContext().getString(R.string.change_cover)),
        OptionItem(R.drawable.ic_info, 14, StorageUtils.appContext().getString(R.string.information)),
        OptionItem(R.drawable.ic_share, 5, StorageUtils.appContext().getString(R.string.share)),
    )
    /** The shared preferences (the screen height sizes the sheet). */
    val pref: PlayerPrefs by lazy {
        EntryPointAccessors.fromApplication(requireContext().applicationContext, PrefsEntryPoint::class.java).playerPrefs()
    }

    @SuppressLint("SetTextI18n")
    override fun setupViews(savedInstanceState: Bundle?) {
        optionAdapter = ItemAdapter(this)
        binding.rvOption.adapter = optionAdapter
        // Both reads require the arguments set by newInstance; without them the !! throws before
        // any view is filled.
        song = arguments?.getParcelable<Song>("value_song")!!
        optionType = arguments?.getInt("type_option")!!
        binding.tvName.text = song.name
        context?.let {
            ArtworkLoader(lifecycle).load(it, binding.ivImage, song, 400)
        }
        // Example: type 2 yields eight entries ending in remove (id 15), while type 3 yields seven
        // that drop play next, add to queue and change cover, and add album and artist navigation.
        when (optionType) {
            1 -> {
                options.add(OptionItem(R.drawable.ic_delete, 6, StorageUtils.appContext().getString(R.string.delete)))
            }

            2 -> {
                options.add(OptionItem(R.drawable.ic_delete, 15, StorageUtils.appContext().getString(R.string.remove)))
            }

            3 -> {
                // This type replaces the default option list entirely
                options = arrayListOf(
                    OptionItem(R.drawable.ic_add_playlist, 2, StorageUtils.appContext().getString(R.string.add_to_playlist)),
                    OptionItem(R.drawable.ic_play_next, 11, StorageUtils.appContext().getString(R.string.go_to_album)),
                    OptionItem(R.drawable.ic_music_queue, 12, StorageUtils.appContext().getString(R.string.go_to_artist)),
                    OptionItem(R.drawable.ic_set_ringtone, 7, StorageUtils.appContext().getString(R.string.set_as_ringtone)),
                    OptionItem(R.drawable.ic_info, 14, StorageUtils.appContext().getString(R.string.information)),
                    OptionItem(R.drawable.ic_share, 5, StorageUtils.appContext().getString(R.string.share)),
                    OptionItem(R.drawable.ic_delete, 6, StorageUtils.appContext().getString(R.string.delete)),
                )
            }
        }
        // Submitted only after the type step, because case 3 assigns a new list object rather than
        // changing the old one.
        optionAdapter.submitList(options)
    }

    override fun bindListeners() {
        // A tap on this layout view closes the sheet without a selection.
        binding.view.setOnClickListener {
            dismiss()
        }
    }

    /**
     * For type 3 the same option and song are also posted as an OptionEvent, so any EventBus
     * subscriber receives them in addition to the listener.
     */
    override fun onOptionSelected(option: OptionItem) {
        listener?.onOptionSelected(option, song)
        if (optionType == 3) EventBus.getDefault().post(OptionEvent(option = option, song = song))
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireParentFragment throws when there is no parent fragment, and the cast throws when
        // the parent lacks the interface; both are swallowed, leaving listener null.
        try {
            listener = requireParentFragment() as OnOptionSongListener
        } catch (e: Exception) {
        }
    }

    fun releaseResources() {}

    override fun getThemeResId(): Int = (pref.getScreenHeight() * 1f).toInt()

    override fun inflateBinding(): BottomSheetDialogOptionMoreBinding =
        BottomSheetDialogOptionMoreBinding.inflate(layoutInflater)

    companion object {
        /** The sheet for [song]; [type] picks the extra entries (1 delete, 2 remove, 3 the player's list). */
        @JvmStatic
        fun newInstance(song: Song, type: Int): OptionSongDialogFragment =
            OptionSongDialogFragment().apply {
                // These keys must match the ones read in setupViews.
                arguments = Bundle().apply {
                    putParcelable("value_song", song)
                    putInt("type_option", type)
                }
            }
    }
}
