/*
 * Dialog fragment that asks whether to leave image editing. Its cancel and quit buttons each get a
 * QuitClickListener. On attach it takes its parent fragment as the listener, and the quit action
 * works on that listener.
 */
package app.ui4

import android.content.Context
import app.editimage.QuitEditImageDialogListener
import app.ui.base.BindingDialogFragment
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogQuitEditImageBinding

class QuitEditImageDialog()  : BindingDialogFragment<DialogQuitEditImageBinding>() {

    var listener: QuitEditImageDialogListener? = null

    override fun createBinding() = DialogQuitEditImageBinding.inflate(layoutInflater)

    override fun onSetup() {
        binding.btnCancel.setOnClickListener(QuitClickListener(this, QuitClickListener.CANCEL))
        binding.btnQuit.setOnClickListener(QuitClickListener(this, QuitClickListener.QUIT))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If there is no parent fragment or it does not implement the interface, the exception
            // is printed and listener stays null, so quitting only dismisses.
            listener = requireParentFragment() as QuitEditImageDialogListener
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
