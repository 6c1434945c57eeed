/*
 * Confirmation dialog for deleting an installed visualizer preset. The preset comes from the
 * fragment arguments. Both buttons get DeleteThemeClickListener, keyed 0 and 1. If the host
 * activity implements DeleteThemeListener, it receives the deletion.
 */
package app.theme.dialogs

import android.content.Context
import android.os.Bundle
import app.ui.base.BindingDialogFragment
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogDeleteThemeBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset

class DeleteThemeDialog : BindingDialogFragment<DialogDeleteThemeBinding>() {
    var listener: DeleteThemeListener? = null
    lateinit var preset: VisualizerPreset
    override fun onPrepare(savedInstanceState: Bundle?) {
        // The !! throws if the arguments are missing or hold no preset under this key.
        preset = arguments?.getParcelable("arg_theme_installed")!!
    }

    override fun onSetup() {
        binding.btnCancel.setOnClickListener(DeleteThemeClickListener(this, 0))
        binding.btnDelete.setOnClickListener(DeleteThemeClickListener(this, 1))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = requireActivity()
        // A parent fragment is never used as listener here; an activity that does not match leaves
        // listener null.
        if (activity is DeleteThemeListener) {
            listener = activity
        }
    }

    override fun createBinding(): DialogDeleteThemeBinding {
        return DialogDeleteThemeBinding.inflate(layoutInflater)
    }
}
