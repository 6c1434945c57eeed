package app.popup

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.SelectorViewHolder
import app.ui.base2.BaseListAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemPopupWindowSelectorBinding

/**
 * Every row uses the same selector layout, so viewType is ignored.
 */
class PopupSelectorAdapter(context: Context) : BaseListAdapter<DialogEvent>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the returned holder's view itself.
        val binding = ItemPopupWindowSelectorBinding.inflate(context.layoutInflater, parent, false)
        return SelectorViewHolder(this, binding)
    }
}
