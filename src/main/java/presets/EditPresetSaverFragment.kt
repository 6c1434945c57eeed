/*
 * Asks whether edits to the current preset should overwrite it or go to a new preset. The two
 * options sit in a radio list. Save either calls savePreset with themeViewModel's presetId, or
 * sets statusData to 1 on the activity-scoped PresetViewModel. Cancel sets presetsData to true
 * there.
 */
package presets

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentEditModePresetSaverBinding
import app.ui.adapter2.RadioSelectorAdapter
import app.ui.visualizer.JalveMexViewModel
import visualizer2.VisualizerViewModel

class EditPresetSaverFragment : BaseEditScreenFragment<FragmentEditModePresetSaverBinding>() {
    private val themeViewModel by activityViewModels<JalveMexViewModel>()
    private val viewModel by activityViewModels<VisualizerViewModel>()

    /**
     * Order matters: the Save handler treats selectedIndex 0 as this first, overwrite, entry.
     */
    private val options by lazy {
        mutableListOf(
            getString(R.string.overwrite),
            getString(R.string.create_new)
        )
    }

    private val seletorAdapter by lazy {
        RadioSelectorAdapter(requireContext())
    }

    /**
     * The activity's PresetViewModel, which the saver dialog observes: presetsData closes it and
     * statusData switches its page.
     */
    private val saverViewModel by viewModels<PresetViewModel>({ requireActivity() })

    override fun inflateBinding() = FragmentEditModePresetSaverBinding.inflate(layoutInflater)

    override fun isDraggable(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvSelector.run {
            adapter = seletorAdapter
            layoutManager = LinearLayoutManager(context)
        }
        seletorAdapter.setData(options)
    }

    override fun initListener() {
        binding.run {
            tvCancel.onAvoidDoubleClick {
                saverViewModel.presetsData.setValue(true)
            }
            tvSave.onAvoidDoubleClick {
                // Option 0 overwrites the current preset, otherwise switch to the "create new" page
                if (seletorAdapter.selectedIndex == 0) {
                    // When presetId holds no value, the lambda returns before this call, so Save
                    // does nothing. Otherwise the preset is saved under its id with the fixed name
                    // "edited" and the current theme items.
                    viewModel.savePreset(
                        themeViewModel.presetId.value ?: return@onAvoidDoubleClick Unit,
                        "edited", themeViewModel.items
                    )
                } else {
                    // Nothing is saved in this branch; saving is left to whichever page reacts to
                    // statusData.
                    saverViewModel.statusData.setValue(1)
                }
            }
        }
    }
}
