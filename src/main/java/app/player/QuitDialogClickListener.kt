/*
 * Handles the quit dialog's buttons. Index 0 dismisses the dialog, and any other index finishes
 * the host activity, which must be a MainActivity or the cast throws.
 */
package app.player

import android.view.View
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity

class QuitDialogClickListener(
  private val quitDialog: QuitDialogFragment,
  private val index: Int
) : View.OnClickListener {

  override fun onClick(view: View) {
    when (index) {
      0 -> quitDialog.dismissDialog()

      else -> {
        val mainActivity = quitDialog.requireActivity() as MainActivity
        mainActivity.finish()
      }
    }
  }
}
