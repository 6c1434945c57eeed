/*
 * Shows the quit confirmation. onSetup wires btnCancel to QuitDialogClickListener index 0, which
 * dismisses, and btnClose to index 1, which finishes MainActivity. MusicViewModel is scoped to the
 * host activity.
 */
package app.player

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogQuitBinding

class QuitDialogFragment : InjectableBaseFragment<DialogQuitBinding>() {

  val viewModel: MusicViewModel by activityViewModels()

  override fun onPrepare(bundle: Bundle?) {
    viewModel.dialogState.observe(this) { }
  }

  override fun onSetup() {
    binding.btnCancel.setOnClickListener(QuitDialogClickListener(this, 0))
    binding.btnClose.setOnClickListener(QuitDialogClickListener(this, 1))
  }

  override fun createBinding(): DialogQuitBinding = DialogQuitBinding.inflate(layoutInflater)
}
