package N3

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow
import app.popup.DialogEvent
import app.popup.PopupSelectorAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.PopupSelectionWindowBinding

/**
 * A small popup menu: a list of selections (icon and title) in a PopupWindow of width x height
 * px. Picking an entry closes the popup and runs the entry's action. The caller sizes, fills and
 * shows popupWindow.
 */
class PopupWindowHolder(
    val context: Context,
    val width: Int,
    val height: Int,
    val selections: List<DialogEvent>,
) {
    val binding: PopupSelectionWindowBinding =
        PopupSelectionWindowBinding.inflate(LayoutInflater.from(context))

    val popupWindow = PopupWindow(context)

    val adapter = PopupSelectorAdapter(context).apply {
        listener = { _, item, _ ->
            popupWindow.dismiss()
            item.option?.invoke()
        }
    }
}
