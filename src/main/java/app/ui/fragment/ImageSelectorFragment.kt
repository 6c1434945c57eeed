/*
 * Shows a grid of images in a sheet and lets the user pick one. It publishes the chosen image as a
 * string to a ThumbnailViewModel shared with the parent fragment. onPrepare requests the
 * permission and wires the grid and toolbar. onInitViews then feeds each image list from
 * ListRefresher through ImageSelectorCallback, which clears the selection and refreshes the
 * toolbar item's enabled state.
 */
package app.ui.fragment

import app.ui.base.BaseBindingFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.jalnetor.wave.audioplayer.smusicplayer.R
import app.media.PlayerPrefs
import app.permission.PermissionHelper
import app.ui.adapter2.ModelAdapter
import P6.EditActionHandler
import app.ui.toolbar.ToolbarItem
import app.ui2.FunctionObserver
import app.visualizer4.ListRefresher
import thumbnail.ThumbnailViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BsdfImagesSelectorBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ImageSelectorFragment : HiltViewBindingFragment<BsdfImagesSelectorBinding>() {

    @Inject
    lateinit var pref: PlayerPrefs

    @Inject
    lateinit var permissionHelper: PermissionHelper

    /**
     * Scoped to the parent fragment when there is one, so the parent reads the selected image from
     * the same instance; without a parent, the fragment uses itself.
     */
    private val selectionViewModel: ThumbnailViewModel by viewModels(ownerProducer = { parentFragment ?: this })

    /**
     * Scoped to this fragment, so the image list is dropped along with it.
     */
    private val imagesViewModel: ListRefresher by viewModels()

    @Inject
    lateinit var imageSelectorAdapter: ModelAdapter

    /**
     * sheetHeight is five sixths of pref.screenHeight. Multiplying before the integer division
     * keeps precision: 1000 gives 833, where 1000 / 6 * 5 would give 830.
     */
    override fun getThemeResId() = sheetHeight; private val sheetHeight: Int
        get() = pref.screenHeight * 5 / 6

    override fun createBinding() = BsdfImagesSelectorBinding.inflate(layoutInflater)

    override fun onPrepare(savedInstanceState: Bundle?) = with(binding) {
        // Asked without forcing, so the rvEmpty view reflects the permission result before any
        // list arrives.
        requestPermission(false)

        rvImagesSelector.run {
            adapter = imageSelectorAdapter.apply {
                changeListener = EditActionHandler(this@with, 3, this@ImageSelectorFragment)
            }
            layoutManager = GridLayoutManager(context, 4)
        }
        toolBar.run {
            setOnBackListener {
                dismissAllowingStateLoss()
            }
            // The check item posts the selected item's string, or an empty string when nothing is
            // selected, and then closes the sheet.
            addMenuItem(ToolbarItem(
                R.drawable.ic_check,
                { imageSelectorAdapter.items.let { if (imageSelectorAdapter.selectedPosition == -1) "" else it[imageSelectorAdapter.selectedPosition] }.let {
                    selectionViewModel.selectedImage.setValue(it.toString())
                    dismiss()
                } }, 2))
        }
    }

    override fun onInitViews() {
        // Observation is tied to the fragment's lifecycle, and every emitted list resets the
        // selection through the kind 0 callback.
        imagesViewModel.getImages().observe(this, FunctionObserver(
            ImageSelectorCallback(this, 0)
        ))
    }

    // ============================================================================================
    // Function
    fun requestPermission(forceOpen: Boolean) = with(binding) {
        // forceOpen is passed straight to permissionHelper. The first callback hides rvEmpty and
        // the second shows it.
        permissionHelper.request(forceOpen,
            { rvEmpty.visibility = View.GONE },
            { rvEmpty.visibility = View.VISIBLE })
    }
}
