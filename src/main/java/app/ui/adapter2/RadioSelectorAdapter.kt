/*
 * Shows a list of strings as radio rows built by SelectorViewHolder, with the chosen index kept in
 * selectedIndex.
 */
package app.ui.adapter2

import app.ui.base2.BindingViewHolder

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.SelectorViewHolder
import app.ui.base2.BaseListAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemSimpleRadioSelectorBinding

class RadioSelectorAdapter(context: Context) : BaseListAdapter(context) {
    /**
     * Starts at 0; setData does not touch it, so the index carries over when the options are
     * replaced.
     */
    var selectedIndex: Int = 0

    /** The options to choose from, shown in this order. */
    fun setData(options: List<String>) {
        submitData(options)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // Every row uses the same radio layout; viewType is not consulted.
        return SelectorViewHolder(
            this,
            ItemSimpleRadioSelectorBinding.inflate(
                context.layoutInflater,
                parent,
                false
            )
        )
    }
}
