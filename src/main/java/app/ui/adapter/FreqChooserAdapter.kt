/*
 * Loads a string array of labels when attached to a RecyclerView and tracks one selected row;
 * SelectorViewHolder binds each row with its label, a color from a parallel int array and a radio
 * checked when the row is selectedIndex, and calls updateSelectedIndex on tap.
 */
package app.ui.adapter

import app.ui.base2.BindingViewHolder

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.ui.base2.BaseListAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemFreqChooserBinding

class FreqChooserAdapter(context: Context) : BaseListAdapter(context) {

    val colors: Lazy<IntArray> = lazy { context.resources.getIntArray(LayoutIds.color_freqs_effect) }

    var selectedIndex: Int = 0

    fun updateSelectedIndex(index: Int) {
        val previousIndex = selectedIndex

        if (previousIndex == index) return

        selectedIndex = index

        // Old and new rows are both redrawn so just one stays checked; an index outside items only
        // changes the field.
        if (index in items.indices) notifyItemChanged(index)

        if (previousIndex in items.indices) notifyItemChanged(previousIndex)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        context.resources.getStringArray(LayoutIds.freqs_effect).toList().let {
            submitData(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = ItemFreqChooserBinding.inflate(context.layoutInflater, parent, false)
        return SelectorViewHolder(this, binding)
    }
}
