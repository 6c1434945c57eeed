package app.ui.adapter2

import androidx.recyclerview.widget.RecyclerView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView
import functions.Callback

/**
 * What pressing a layer row's drag handle does: the callback starts dragging the row it is given
 * (a [LayerViewHolder]) in the layer list around this adapter, as [DragTouchListener] does; null
 * while the adapter is not attached to such a list.
 */
val LayerAdapter.onItemClick: Callback?
    get() {
        val list = attachedRecyclerView?.parent as? MyCustomRecyclerView ?: return null
        return object : Callback {
            override fun invoke(holder: Any?): Any {
                list.startDrag(holder as RecyclerView.ViewHolder)
                return Unit
            }
        }
    }
