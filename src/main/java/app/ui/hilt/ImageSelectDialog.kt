/*
 * Dialog fragment that shows images in a four-column grid and sends the selected one to UCrop for
 * cropping. The image list comes from the activity-scoped ListRefresher, which is refreshed on
 * every resume. Selections go to the editor view model, which the parent fragment shares when
 * there is one. The permission request and the crop launch each pass their result to
 * FragmentResultHandler, with codes 0 and 1. isImageSelectorOpen is set to true in onPrepare and
 * back to false in onDismiss.
 */
package app.ui.hilt

import adapter.ImageAdapter
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.database.CallbackDispatcher
import app.res.DrawableRes
import app.ui2.FunctionObserver
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.createIfNotExist
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.doOnViewDrawn
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogFragmentSelectImageBinding
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import app.permission.PermissionHelper
import java.io.File
import javax.inject.Inject
import app.visualizer4.ListRefresher
import toolbar.ToolBarMenuItem
import viewmodel.VisualizerViewModel

@AndroidEntryPoint
class ImageSelectDialog : BindingHiltFragment<DialogFragmentSelectImageBinding>() {

    @Inject
    lateinit var permissionHelper: PermissionHelper

    /**
     * Built lazily because requireContext() fails until the fragment is attached; each selection
     * change is pushed straight into the editor view model's image path.
     */
    private val adapter by lazy {
        ImageAdapter(requireContext()).apply {
            changeListener = {
                editorViewModel.changeImagePath(it)
            }
        }
    }

    // Shared with the parent fragment when there is one
    val editorViewModel: VisualizerViewModel by viewModels(
        ownerProducer = { parentFragment ?: this }
    )

    /**
     * Registered during construction, which the Activity Result API requires before the fragment
     * is created.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { FragmentResultHandler(this, 0).onActivityResult(it) }

    val sharedViewModel: ListRefresher by activityViewModels()

    override fun inflateBinding(): DialogFragmentSelectImageBinding {
        return DialogFragmentSelectImageBinding.inflate(layoutInflater)
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        binding.rvEditor.adapter = adapter
        binding.rvEditor.layoutManager = GridLayoutManager(binding.rvEditor.context, 4)

        binding.toolBar.addMenuItem(
            ToolBarMenuItem(DrawableRes.ic_check, {
                // The toolbar check does nothing when no image is selected or the fragment has no
                // context.
                val inputPath = adapter.selectedPath
                if (inputPath != null) {
                    context?.let {
                        val imageInputFile = Uri.fromFile(File(inputPath))
                        // Every crop targets this same output path in app-private storage.
                        val image = File(it.filesDir, "Image/image_crop.png").apply {
                            createIfNotExist(this)
                        }

                        val outputFile = Uri.fromFile(image)
                        val uCrop = UCrop.of(imageInputFile, outputFile)
                        
                        val ratio = editorViewModel.currentModel.value?.spriteRatio
                        // The value -1 means no fixed ratio, so UCrop keeps its default; a ratio
                        // of 2f, for example, asks for a 2:1 width-to-height crop.
                        if (ratio != null && ratio != -1f) {
                            uCrop.withAspectRatio(ratio, 1f)
                        }

                        context?.let { ctx ->
                            cropLauncher.launch(uCrop.getIntent(ctx))
                        }
                    }
                }
            }, 2)
        )
        binding.toolBar.setOnBackListener {
            dismiss()
        }
        // Setting the flag here and clearing it in onDismiss lets the shared view model see
        // whether the selector is showing.
        editorViewModel.isImageSelectorOpen.value = true
        dialog?.window?.setDimAmount(0f)
        // The permission request waits until the dialog's view has been drawn.
        view?.doOnViewDrawn {
            permissionHelper.requestPermission(pickImageLauncher)
        }
    }

    override fun onInitViews() {
        // Each list the ListRefresher emits replaces the adapter's data.
        sharedViewModel.items().observe(this, FunctionObserver(
            { adapter.setData(it) }
        ))
    }

    /**
     * Initialized during construction like the permission launcher, even though it is declared
     * further down.
     */
    private val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { FragmentResultHandler(this, 1).onActivityResult(it) }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        editorViewModel.isImageSelectorOpen.value = false
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded each time the dialog comes back to the foreground.
        sharedViewModel.refresh()
    }
}
