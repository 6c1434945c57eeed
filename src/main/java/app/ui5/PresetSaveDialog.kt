package app.ui5

import android.content.Context
import android.os.Bundle
import app.ui.base.BindingDialogFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogPrineNoSaveBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.AudioEffectActivity

class PresetSaveDialog : BindingDialogFragment<DialogPrineNoSaveBinding>() {

    /**
     * Set in onAttach only when the host activity is the audio effect screen; otherwise it
     * stays null and the spinner refresh is skipped.
     */
    var listener: AudioEffectActivity? = null

    override fun isCancelable(): Boolean = true

    override fun onPrepare(savedInstanceState: Bundle?) {
        // Hide loading indicator
        binding.layoutLoading.gone()
    }

    override fun onSetup() {
        // Action 0 cancels and action 1 saves, matching the branches in PresetSaveClickListener.
        binding.btnCancel.setOnClickListener(PresetSaveClickListener(this, 0))
        binding.btnSave.setOnClickListener(PresetSaveClickListener(this, 1))
    }

    override fun createBinding(): DialogPrineNoSaveBinding {
        return DialogPrineNoSaveBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not an AudioEffectListener makes the cast throw; the exception is
        // swallowed so the dialog still opens.
        try {
            val fragment = requireActivity()
            fragment as AudioEffectActivity
            listener = fragment
        } catch (e: Exception) {
        }
    }
}
