/*
 * Dialog asking the user to update, built on BindingDialogFragment. createBinding inflates the
 * layout, and onSetup wires the update button and the second button to UpdateVersionClickListener
 * with actions 0 and 1.
 */
package app.theme.dialogs

import android.content.Context
import app.ui.base.BindingDialogFragment
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogUpdateVersionThemeBinding

class UpdateVersionDialog : BindingDialogFragment<DialogUpdateVersionThemeBinding>() {
    override fun onSetup() {
        binding.btnUpdate.setOnClickListener(UpdateVersionClickListener(this, 0))
        binding.btnDelete.setOnClickListener(UpdateVersionClickListener(this, 1))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The result is unused; the call only throws when there is no host activity.
        requireActivity()
    }

    override fun createBinding(): DialogUpdateVersionThemeBinding {
        return DialogUpdateVersionThemeBinding.inflate(layoutInflater)
    }
}
