/*
 * Reacts to a popup closing according to mode. Mode 0 forwards the dismiss to the
 * PowerSpinnerView's own onSpinnerDismissListener, if one is set. Mode 1 turns the drop arrow in a
 * SelectImageDialog back to the down icon, and any other mode does the same in a
 * ChangeCoverDialogFragment. The target must be the kind its mode expects, or the cast fails.
 */
package app.spinner

import android.widget.PopupWindow
import res.Drawables as DrawableRes
import app.sort.dialog.ChangeCoverDialogFragment
import app.ui4.SelectImageDialog
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BottomSheetDialogChangeCoverBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BottomSheetDialogSelectImageBinding
import com.skydoves.powerspinner.PowerSpinnerView

internal class DismissListener(private val mode: Int, private val target: Any) :
    PopupWindow.OnDismissListener {
    override fun onDismiss() {
        when (mode) {
            0 -> {
                target as PowerSpinnerView
                target.onSpinnerDismissListener?.onDismiss()
            }
            1 -> {
                target as SelectImageDialog
                (target.binding as BottomSheetDialogSelectImageBinding).ivDrop
                    .setImageResource(DrawableRes.ic_dropdown_down)
            }
            else -> {
                target as ChangeCoverDialogFragment
                (target.binding as BottomSheetDialogChangeCoverBinding).ivDrop
                    .setImageResource(DrawableRes.ic_dropdown_down)
            }
        }
    }

}
