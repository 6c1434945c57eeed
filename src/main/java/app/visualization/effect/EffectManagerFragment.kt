/*
 * Shows a bottom sheet that manages the active effects listed from EffectViewModel.activeEffects.
 * The plus button opens AddEffectDialogFragment. A primary click on a row opens prop editing, and
 * a secondary click changes the effect. Editing stores the holder in this fragment's
 * PropsViewModel and shows EditEffectPropsFragment as a child; that child shares the model and
 * reports changes through rebindListener, which refreshes the row. Selection is mirrored into the
 * "applyEffects" EditProp from JalveMexViewModel.themeCache: its values seed selectedIds, and each
 * selection change writes the ids back and sets the prop on downloadState.
 */
package app.visualization.effect

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.PlayerPrefs
import app.ui.base.BindingBottomSheetFragment
import app.ui.visualizer.JalveMexViewModel
import app.ui.handler.EffectManagerAdapter
import app.visualization.viewmodel.EffectViewModel
import app.effect.EffectHolder
import app.visualizer3.EditProp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.visualization.viewmodel.PropsViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BsdfEffectManagerBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EffectManagerFragment : BindingBottomSheetFragment<BsdfEffectManagerBinding>() {

    @Inject
    lateinit var pref: PlayerPrefs

    override fun getThemeResId() = pref.screenHeight

    private val effectViewModel: EffectViewModel by activityViewModels()
    /**
     * Scoped to this fragment; EditEffectPropsFragment reaches this same instance through
     * parentFragment.
     */
    private val propsViewModel: PropsViewModel by viewModels()
    private val effectManagerViewModel: JalveMexViewModel by activityViewModels()

    private val effectManagerAdapter by lazy {
        EffectManagerAdapter(requireContext())
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        binding.imgAddEffect.onAvoidDoubleClick {
            AddEffectDialogFragment().showSafely(childFragmentManager)
        }

        binding.rvEffectManager.apply {
            adapter = effectManagerAdapter.apply {
                onPrimaryClick = {
                    propsViewModel.availableProps.setValue(it as EffectHolder)
                    val fragment = EditEffectPropsFragment()
                    fragment.showIfNotAdded(childFragmentManager)
                }
                onSecondaryClick = {
                    effectViewModel.changeEffect(it as EffectHolder)
                }
                // Copies selectedIds into the stored prop and then publishes it; before themeCache
                // supplies the prop, itemDecorator is null and nothing is sent.
                selectionCallback = {
                    effectAdapter.itemDecorator?.values = effectAdapter.selectedIds.toTypedArray()
                    effectAdapter.itemDecorator?.let {
                        (effectManagerViewModel
                            .downloadState.value as MutableLiveData<Any?>)
                            .setValue(it)
                    }
                }
            }
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun onInitViews() {
        propsViewModel.rebindListener.observe(this) {
            effectAdapter.refreshItem(it)
        }
        effectViewModel.activeEffects.observe(this) {
            effectAdapter.submitData(it)
        }
        (effectManagerViewModel
            .themeCache.value as LiveData<List<EditProp>>)
            .observe(this) { nonBuiltInPrefs ->
                // Restore the ids selected in the "applyEffects" prop
                val props = nonBuiltInPrefs
                    .firstOrNull { it.key == "applyEffects" }
                    .also { effectAdapter.itemDecorator = it }
                // The key check repeats the firstOrNull filter; the null check alone decides
                // here.
                if (props != null && props.key == "applyEffects") {
                    // Replaces rather than merges the selection: stored values [2, 5] leave
                    // exactly ids 2 and 5 selected.
                    effectAdapter.selectedIds.run {
                        clear()
                        addAll(props.values as Array<Int>)
                    }
                }
            }

    }

    /**
     * Alias for the lazy adapter; the first access creates it with requireContext.
     */
    private val effectAdapter get() = effectManagerAdapter

    override fun createBinding(): BsdfEffectManagerBinding {
        return BsdfEffectManagerBinding.inflate(layoutInflater)
    }
}
