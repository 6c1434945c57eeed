/*
 * Bottom sheet that lets the user choose a new cover image for the ArtworkSource passed in its
 * arguments. setupViews wires up the banner, the image grid adapter and the toolbar, reads the
 * item, and asks the shared MusicViewModel for album covers; it must run before onFolderSelected,
 * which uses imageAdapter. bindObservers connects two controls: the toolbar action, which confirms
 * the first entry of selectedImages or closes the sheet, and the tab that opens the system photo
 * picker, whose results reach onImageSelected through pickImageLauncher. onResume reloads the
 * image folders, and onFolderSelected fills the grid from one folder.
 */
package app.sort.dialog

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.widget.PopupWindow
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ads3.BannerAdHelper
import app.ads.setupAnchoredBanner
import toolbar.ToolbarHelper as PermissionHelper
import app.ui3.ListHelper
import app.media.PlayerPrefs
import app.model2.ArtworkSource
import app.model2.FolderItem
import app.player.MusicViewModel
import app.res.DrawableRes
import app.res.ResourceIds
import app.res.StringResources
import app.songlist.CoverChangeListener
import app.theme.AppTheme
import app.ui3.ItemAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.color
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.doOnViewDrawn
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.launchIO
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BottomSheetDialogChangeCoverBinding
import javax.inject.Inject

class ChangeCoverDialogFragment :
    PlaylistDao<BottomSheetDialogChangeCoverBinding>(),
    CoverChangeListener {
    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires; a null uri from a cancelled picker is ignored,
     * otherwise the single uri is wrapped in a one-item list.
     */
    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> uri?.let { onImageSelected(listOf(it)) } }


    lateinit var imageAdapter: ItemAdapter
    lateinit var popupFilter: PopupWindow
    var selectedFolderItem: ArtworkSource? = null
    /** The item (song, album, artist or playlist) whose cover this sheet changes. */
    val media: ArtworkSource? get() = selectedFolderItem

    private val toolbarController = PermissionHelper(19)
    private val eventHelper = ListHelper(2)
    var selectedImages = arrayListOf<Uri>()
    var imageFolders = arrayListOf<FolderItem>()
    val viewModel by activityViewModels<MusicViewModel>()
    @Inject
    lateinit var preferences: PlayerPrefs
    @Inject
    lateinit var bannerHelper: BannerAdHelper
    private lateinit var dialogHelper: PermissionHelper

    /**
     * Derived from the stored screen height, truncated to Int, so a height of 1920 gives 1920;
     * reading it needs preferences to have been injected first.
     */
    override val coverSize: Int
        get() = (1f * preferences.screenHeight).toInt()

    override fun onLoadEmpty() {
    }

    override fun createBinding(): BottomSheetDialogChangeCoverBinding {
        return BottomSheetDialogChangeCoverBinding.inflate(layoutInflater)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        bannerHelper.setupAnchoredBanner(binding.layoutAd)
        imageAdapter = ItemAdapter(this)
        binding.rvImage.adapter = imageAdapter


        toolbarController.bindToolbar(binding.toolbar, requireActivity())
        val title = getString(StringResources.select_photo)
        context?.color(ResourceIds.bg_blur_tool_bar_detail)
        toolbarController.setupToolbar(
            title = title,
            icon1 = DrawableRes.ic_big_cancel,
            icon2 = DrawableRes.ic_check,
            showIcon2 = true
        )

        val args = requireArguments()
        // The sheet must be created with a non-null "value_id" Parcelable argument, because the !!
        // throws otherwise.
        selectedFolderItem = args.getParcelable("value_id")!!
        args.getInt("type_change_cover")
        view?.doOnViewDrawn {

            // A missing item maps to -1, which skips the request, so covers are requested only for
            // a real id; if view is null, nothing is scheduled at all.
            val coverId = selectedFolderItem?.id ?: -1L
            if (coverId != -1L) {
                viewModel.getAlbumCovers(coverId)
            }
        }
    }

    override fun bindObservers() {


        toolbarController.setOnActionClick(requireActivity(), viewLifecycleOwner) {
            // With nothing picked, the action just closes the sheet; otherwise only the first uri
            // is passed, along with the total count.
            if (selectedImages.isNotEmpty()) {
                onSelectImage(selectedImages.size, selectedImages.first())
            } else {
                dismissSafely()
            }
        }
        binding.cslTab.setOnClickListener {
            pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }

    override fun onFolderSelected(folder: FolderItem) {
        val imagePaths = folder.allImagePaths
        imageAdapter.submitItems(imagePaths)
        binding.tvSelectFolder.text = folder.name
        // popupFilter is lateinit and has to be set before a folder can be chosen, or this line
        // throws; the arrow is reset together with the popup.
        popupFilter.dismiss()
        binding.ivDrop.setImageResource(DrawableRes.ic_dropdown_down)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            val listener = requireParentFragment() as OnImageChangeCoverListener
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs in lifecycleScope, so the load is cancelled with the fragment's lifecycle and
        // starts again on every resume, including the return from the photo picker.
        lifecycleScope.launchIO(LoadImageFoldersSuspend(this))
    }

    override fun onThemeChanged(appTheme: AppTheme) {
        super.onThemeChanged(appTheme)

        toolbarController.applyTheme()
    }
}
