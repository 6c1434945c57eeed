/*
 * Collects a name and a cover picture for a new preset, then saves both in two steps. The cover
 * list starts with the "add picture" slot, followed by the folder's thumb.png path. Pictures
 * reported through thumbnailViewModel.selectedImage are added to the list or selected in it. Save
 * first hands the selected picture to saveThumbnail with thumbnailPath as the target. Only when
 * savedThumbnail emits does savePreset run, so the preset is never saved ahead of its thumbnail.
 */
package presets

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.hideSoftKeyboard
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showSoftKeyboard
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toastMsg
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentCreateNewPresetBinding
import app.ui.visualizer.JalveMexViewModel
import app.ui.fragment.ImageSelectorFragment
import storage.PresetStorageViewModel
import thumbnail.ThumbnailViewModel
import visualizer2.VisualizerViewModel

class CreateNewPresetFragment : BaseBindingScreenFragment<FragmentCreateNewPresetBinding>() {
    /**
     * The activity's PresetViewModel, which the saver dialog observes: presetsData closes it and
     * statusData switches its page.
     */
    private val saverViewModel by viewModels<PresetViewModel>({ requireActivity() })
    /**
     * Scoped to the parent fragment, so this screen must be hosted inside one;
     * requireParentFragment throws otherwise.
     */
    private val storageViewModel by viewModels<PresetStorageViewModel>({ requireParentFragment() })
    private val viewModel by activityViewModels<VisualizerViewModel>()
    private val themeViewModel by activityViewModels<JalveMexViewModel>()
    /**
     * Owned by this fragment itself, unlike the other view models here.
     */
    private val thumbnailViewModel by viewModels<ThumbnailViewModel>()

    private val presetAdapter by lazy {
        PresetCoverAdapter(requireContext()).apply {
            onAddClick = { ImageSelectorFragment().show(childFragmentManager) }
        }
    }

    /**
     * Lazy, so folderPath is first read when initView fills the list.
     */
    private val thumbnailPath by lazy {
        storageViewModel.folderPath + "/thumb.png"
    }

    override fun inflateBinding() = FragmentCreateNewPresetBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvThumbnail.run {
            adapter = presetAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        // The list becomes [null, thumbnailPath], and selectedPosition starts at 1, so the
        // existing thumbnail is preselected.
        presetAdapter.setData(mutableListOf(thumbnailPath))
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun initListener() {
        binding.run {
            tvCancel.onAvoidDoubleClick {
                saverViewModel.presetsData.setValue(true)
            }
            tvSave.onAvoidDoubleClick {
                // The text is trimmed, so a name made only of spaces is rejected too.
                if (edtName.text.toString().trim().isEmpty()) {
                    toastMsg(R.string.preset_name_not_empty)
                    edtName.requestFocus()
                    activity?.showSoftKeyboard()
                } else {
                    (presetAdapter.items[presetAdapter.selectedPosition] as String?)?.let {
                        // A null entry skips this call, and then no savedThumbnail arrives to
                        // trigger savePreset.
                        thumbnailViewModel.saveThumbnail(it, thumbnailPath)
                    }
                }
            }
        }
    }

    override fun observeData() {
        thumbnailViewModel.selectedImage.observe(this) {
            // Example: with the list [null, thumb], an unlisted picture p gives -1, so p is
            // inserted to make [null, p, thumb] and selected at 1.
            presetAdapter.indexOfFirst { item -> item == it }.run {
                if (this < 0) {
                    // New picture goes right after the "add picture" slot
                    presetAdapter.insertItem(1, it)
                    presetAdapter.select(1)
                    binding.rvThumbnail.smoothScrollToPosition(0)
                } else {
                    presetAdapter.select(this)
                    binding.rvThumbnail.smoothScrollToPosition(this)
                }
            }
        }

        thumbnailViewModel.savedThumbnail.observe(this) {
            // Passes a null id and the untrimmed text of edtName; the name check above only looked
            // at the trimmed copy.
            viewModel.savePreset(
                null,
                binding.edtName.text.toString(),
                themeViewModel.items
            )
        }
    }

    override fun onPause() {
        super.onPause()
        activity?.hideSoftKeyboard(binding.edtName)
    }
}
