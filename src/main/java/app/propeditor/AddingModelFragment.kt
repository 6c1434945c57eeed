/*
 * Fragment that shows a list of models to add and feeds it from shared view models. When
 * preparing, it asks the visualizer view model to load resources. Once the list view is drawn, it
 * attaches the injected adapter and passes the list to an ActionDispatcher. After that, LiveData
 * changes flow through AddingModelCallbackLambda: a folder path updates the preview's ringTheme,
 * and a model list goes to the adapter. A storage permission request hands two
 * AddingModelProviderLambda callbacks to permissionHelper. Kind 2 loads the models, and kind 1
 * shows a permission-denied placeholder.
 */
package app.propeditor

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.model2.AppEvents
import app.models.ImageViewModel
import app.visualizer4.ListRefresher
import app.visualizer4.SpriteViewModel
import app.permission.PermissionHelper
import app.media.PlayerPrefs
import app.ui.adapter2.ModelAdapter
import app.ui.visualizer.JalveMexViewModel
import visualizer2.VisualizerViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.doOnViewDrawn
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentAddingModelBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

class AddingModelFragment : ViewBindingFragment<FragmentAddingModelBinding> {
    @Inject
    lateinit var pref: PlayerPrefs
    @Inject
    lateinit var permissionHelper: PermissionHelper
    @Inject
    lateinit var imageSelectorAdapter: ModelAdapter
    val previewViewModel: JalveMexViewModel by activityViewModels()
    private val visualizerViewModel: VisualizerViewModel by viewModels()
    val modelViewModel: ListRefresher by activityViewModels()
    /**
     * Built on first read by AddingModelProviderLambda kind 0, which returns a
     * VisualizerSelectAdapter. That call uses requireContext, so it must not be read before the
     * fragment is attached.
     */
    private val selector by lazy(AddingModelProviderLambda(this, 0))
    val imageViewModel: ImageViewModel by activityViewModels()
    val folderViewModel: SpriteViewModel by viewModels()
    override val isResumeEnabled = false
    constructor() : super()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(state: AppEvents) {
        // Only EVENT_LOADED is handled here; every other event is ignored.
        if (state == AppEvents.EVENT_LOADED) {
            val viewModel = imageViewModel
            // A null or empty image list leaves the current selection unchanged; otherwise the
            // first entry is selected if it is non-null.
            val list = (folderViewModel.images.value as List<*>?)?.takeIf { it.isNotEmpty() }
            if (list != null) {
                val image = list.firstOrNull() as String?
                if (image != null) {
                    viewModel.selectImage(image)
                }
            }
        }
    }

    override fun createBinding(): FragmentAddingModelBinding {
        return FragmentAddingModelBinding.inflate(layoutInflater)
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        visualizerViewModel.loadResources()
    }

    override fun onInitViews() {
        val rvModelAdding = binding.rvModelAdding
        // Setting the adapter and running the dispatcher are deferred to doOnViewDrawn's callback
        // rather than done immediately.
        rvModelAdding.doOnViewDrawn {
            rvModelAdding.setAdapter(imageSelectorAdapter)
            // From then on the sheet's tab (spectrum, text, image) picks what the list shows.
            app.ui2.ActionDispatcher(this, 14, rvModelAdding).invoke()
        }

        val pathCallback = AddingModelCallbackLambda(this, 0)
        // Both observers use the fragment itself as lifecycle owner, not viewLifecycleOwner.
        folderViewModel.selectedPath.observe(this) { pathCallback(it) }

        val listCallback = AddingModelCallbackLambda(this, 1)
        modelViewModel.models.observe(this) { listCallback(it) }
    }

    /**
     * permissionHelper decides which callback runs. Kind 2 clears the placeholder and loads
     * models. Kind 1 shows the denied text, adds a grant button that calls back here with true,
     * and empties the model list.
     */
    fun checkStoragePermission(isNotFound: Boolean) {
        with(binding) {
            permissionHelper.requestPermission(
                isNotFound,
                AddingModelProviderLambda(this@AddingModelFragment, 2),
                AddingModelProviderLambda(this@AddingModelFragment, 1)
            )
        }
    }

}
