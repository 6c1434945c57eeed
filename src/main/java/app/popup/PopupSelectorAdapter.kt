/*
 * Shows DialogEvent entries in a popup list: submitItems hands them to the base list adapter, and
 * each row is a SelectorViewHolder on an inflated selector binding.
 */
package app.popup

import android.content.Context
import android.view.ViewGroup
import app.ui.adapter.SelectorViewHolder
import app.ui.base2.BaseListAdapter
import app.ui.base2.BindingViewHolder
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemPopupWindowSelectorBinding

class PopupSelectorAdapter(context: Context) : BaseListAdapter(context) {
    /**
     * Called with the adapter, the picked entry and its position when a row is clicked.
     */
    var listener: ((PopupSelectorAdapter, DialogEvent, Int) -> Unit)? = null

    fun submitItems(items: List<DialogEvent>) {
        submitData(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // The row is not attached to parent here; the list attaches it itself.
        val binding = ItemPopupWindowSelectorBinding.inflate(context.layoutInflater, parent, false)
        // The holder is given this adapter along with the binding.
        return SelectorViewHolder(this, binding)
    }
}
