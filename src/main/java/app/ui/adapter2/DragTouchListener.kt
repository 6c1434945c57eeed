package app.ui.adapter2

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView

/**
 * The drag handle of a layer row (kind 0): pressing it starts dragging the row in the layer list
 * (the MyCustomRecyclerView around the adapter's list).
 */
class DragTouchListener(
    private val adapter: LayerAdapter,
    private val kind: Int,
    private val holder: RecyclerView.ViewHolder,
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (kind != 0 || event.actionMasked != MotionEvent.ACTION_DOWN) return false
        val list = adapter.attachedRecyclerView?.parent as? MyCustomRecyclerView ?: return false
        list.startDrag(holder)
        return true
    }
}
