/*
 * Shows a warning dialog built from DialogWarningBinding, whose OK button goes to a ClickHandler
 * created with code 10 and this dialog.
 */
package app.ui5

import app.task.ClickHandler
import app.ui.base.BindingDialogFragment
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogWarningBinding

class WarningDialog : BindingDialogFragment<DialogWarningBinding>() {
    override fun onSetup() {
        binding.btnOk.setOnClickListener(ClickHandler(10, this))
    }

    override fun createBinding(): DialogWarningBinding {
        return DialogWarningBinding.inflate(layoutInflater)
    }
}
