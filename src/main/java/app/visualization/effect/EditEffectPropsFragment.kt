/*
 * Shows a bottom sheet listing the editable properties of the effect in
 * PropsViewModel.availableProps. Each emitted holder's effect props become adapter rows. A row
 * click applies that prop to the effect, and the trailing callback pushes the holder into
 * rebindListener so the parent list can refresh that row. The view model is taken from the parent
 * fragment, so the sheet has to be shown as a child of the fragment that set availableProps.
 */
package app.visualization.effect

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.PlayerPrefs
import app.ui.base.BindingBottomSheetFragment
import app.ui.handler.EditModelAdapter
import app.visualization.viewmodel.PropsViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BsdfEditEffectPropsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EditEffectPropsFragment : BindingBottomSheetFragment<BsdfEditEffectPropsBinding>() {

    @Inject
    lateinit var pref: PlayerPrefs

    override fun getThemeResId() = pref.screenHeight

    // Shares the view model of the hosting fragment when shown as a child
    private val propsViewModel: PropsViewModel by viewModels(ownerProducer = { parentFragment ?: this })

    private val propsAdapter by lazy {
        EditModelAdapter(requireContext())
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        binding.rvEffectProps.apply {
            adapter = propsAdapter.apply {
                clickListener = {
                    propsViewModel.availableProps.value?.let { holder ->
                        holder.effect?.applyEffectProp(it) { propsViewModel.rebindListener.setValue(holder) }
                    }
                }
            }
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun onInitViews() {
        propsViewModel.availableProps.observe(this) {
            // A holder without an effect submits an empty list, so no props are shown.
            val data = it.effect?.getEffectProps() ?: mutableListOf()
            propsAdapter.submitData(data)
        }
    }

    override fun createBinding(): BsdfEditEffectPropsBinding {
        return BsdfEditEffectPropsBinding.inflate(layoutInflater)
    }
}
