/*
 * Shows a confirmation dialog with a title, a description and up to two buttons; each shown button
 * runs its optional action and then dismisses the dialog. The overrides hand BaseDialog the
 * inflated layout and the cancelable flag from the constructor, and setupDialog fills the views on
 * that binding.
 */
package app.dialog.confirm

import android.content.Context
import app.ui.base.BaseDialog
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.clickNoAnim
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogConfirmBinding

class ConfirmDialog(
  context: Context,
  private val title: String,
  private val description: String,
  private val positiveText: String?,
  private val negativeText: String?,
  private val isCancelable: Boolean,
  private val positiveAction: (() -> Unit)?,
  private val negativeAction: (() -> Unit)?
) : BaseDialog<DialogConfirmBinding>(context) {

  override fun createBinding(): DialogConfirmBinding {
    return DialogConfirmBinding.inflate(context.layoutInflater)
  }

  override fun isCancelable(): Boolean {
    return isCancelable
  }

  override fun DialogConfirmBinding.setupDialog() {
    tvTitle.text = title
    tvDescription.text = description

    // A null or empty text hides the button, so no click handler is set on it and its action can
    // never run; when it is shown, the action runs before dismiss().
    positiveText?.takeIf { it.isNotEmpty() }?.let {
      tvPositive.text = it
      tvPositive.clickNoAnim {
        positiveAction?.invoke()
        dismiss()
      }
    } ?: tvPositive.gone()

    negativeText?.takeIf { it.isNotEmpty() }?.let {
      tvNegative.text = it
      tvNegative.clickNoAnim {
        negativeAction?.invoke()
        dismiss()
      }
    } ?: tvNegative.gone()
  }
}
