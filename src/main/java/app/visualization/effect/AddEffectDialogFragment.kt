/*
 * Shows a dialog where the user picks an effect name from a spinner and adds it to the
 * activity-scoped EffectViewModel. onPrepare attaches the spinner adapter and wires OK and Cancel,
 * and onInitViews fills the spinner from availableEffects. OK wraps the selected label in an
 * EffectHolder before closing the dialog.
 */
package app.visualization.effect

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import app.effect.EffectHolder
import app.ui.base.BindingDialogFragment
import app.visualization.viewmodel.EffectViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogAddNewEffectBinding

class AddEffectDialogFragment : BindingDialogFragment<DialogAddNewEffectBinding>() {

    /**
     * Activity scope gives this dialog the same instance that EffectManagerFragment reads
     * activeEffects from.
     */
    private val effectViewModel: EffectViewModel by activityViewModels()

    /**
     * Lazy, so requireContext runs only once the fragment is attached; the list starts empty and
     * onInitViews fills it.
     */
    private val effectNameAdapter by lazy { ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, mutableListOf<String>()) }

    override fun onPrepare(savedInstanceState: Bundle?) {
        binding.spnSelectEffect.adapter = effectNameAdapter
        effectNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.btnOk.onAvoidDoubleClick {
            // Builds the new effect from the spinner's current label; nothing is added
            // when no names have loaded yet.
            binding.spnSelectEffect.selectedItem?.let { effectViewModel.addEffect(EffectHolder(it.toString())) }
            // Both branches close without runDismiss; onDone simply mirrors dismissOnDone.
            if (!dismissOnDone) dismissDialog(onDone = false, runDismiss = false) else dismissDialog(onDone = true, runDismiss = false)
        }
        binding.btnCancel.onAvoidDoubleClick {
            if (!dismissOnDone) dismissDialog(onDone = false, runDismiss = false) else dismissDialog(onDone = true, runDismiss = false)
        }
    }

    override fun onInitViews() {
        effectViewModel.availableEffects.observe(this) {
            effectNameAdapter.addAll(it)
        }
    }

    override fun createBinding(): DialogAddNewEffectBinding {
        return DialogAddNewEffectBinding.inflate(layoutInflater)
    }
}
