/*
 * Shows a sheet of album actions. onPrepare reads the album from the arguments, shows its name and
 * artwork, and fills the adapter with the fixed option list. A tapped option is forwarded with the
 * album to the parent fragment's SelectionListener, and then the sheet closes.
 */
package app.ui6

import app.ui3.ItemAdapter
import android.content.Context
import android.os.Bundle
import artwork.ArtworkLoader
import app.songlist.OnOptionItemListener
import app.task.ClickHandler
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BottomSheetDialogOptionMoreBinding
import app.model2.Album
import app.model2.OptionItem
import app.model2.Song
import app.media.PlayerPrefs
import app.res.DrawableRes
import app.res.StringResources
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.StorageUtils

class OptionAlbumDialogFragment : InjectableFragment<BottomSheetDialogOptionMoreBinding>(), OnOptionItemListener {
    lateinit var pref: PlayerPrefs
    lateinit var album: Album
    lateinit var optionAdapter: ItemAdapter
    var optionListener: SelectionListener? = null

    override fun createBinding(): BottomSheetDialogOptionMoreBinding {
        val binding = BottomSheetDialogOptionMoreBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * pref is lateinit, so it must be assigned before the theme is requested, or this throws.
     */
    override fun getThemeResId(): Int = pref.getScreenHeight()

    override fun onPrepare(savedInstanceState: Bundle?) {
        optionAdapter = ItemAdapter(this)
        binding.rvOption.setAdapter(optionAdapter)
        // The "value_album" argument is required: if it is missing, the !! throws.
        val value = arguments?.getParcelable<Album>("value_album")
        album = value!!
        binding.tvName.setText(album.name)
        // An album with no songs passes null, so the loader gets only the album to work with.
        val song = if (album.songs.isEmpty()) null else album.songs[0] as Song
        val loader = ArtworkLoader(lifecycle)
        val artwork = binding.ivImage
        loader.loadInto(artwork, album, song, 400)
        optionAdapter.replaceAllItems(options)
    }

    /**
     * This property is filled when the fragment is constructed, which happens before onPrepare
     * runs, even though it appears later in the source. Each item carries an id from 1 to 5, and
     * its label is read from StorageUtils' context at that time.
     */
    val options = arrayListOf(
        OptionItem(
            DrawableRes.ic_play_next,
            1,
            StorageUtils.getContext().getString(StringResources.play_next)
        ), OptionItem(
            DrawableRes.ic_add_playlist,
            2,
            StorageUtils.getContext().getString(StringResources.add_to_playlist)
        ), OptionItem(
            DrawableRes.ic_add_queue,
            3,
            StorageUtils.getContext().getString(StringResources.add_to_queue)
        ), OptionItem(
            DrawableRes.ic_cover,
            4,
            StorageUtils.getContext().getString(StringResources.change_cover)
        ), OptionItem(
            DrawableRes.ic_share,
            5,
            StorageUtils.getContext().getString(StringResources.share)
        )
    )

    override fun onInitViews() = Unit

    override fun onSetup() {
        binding.view.setOnClickListener(ClickHandler(13, this))
    }

    override fun onOptionSelected(option: OptionItem) {
        // With no listener attached, the option is dropped, but the sheet is still dismissed.
        optionListener?.onAlbumOption(option, album)
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the fragment has no parent, or the parent isn't a SelectionListener, the
            // exception is swallowed and optionListener stays null.
            optionListener = requireParentFragment() as SelectionListener
        } catch (e: Exception) {
        }
    }
}
