/*
 * Builds rows for a list of EditProp items whose tag doubles as the view type: getItemViewType
 * reads the tag, and onCreateViewHolder maps tags 2 and 3 to a number input row, tag 7 to a switch
 * row and every other tag to a number range row. Each holder receives clickListener's value when
 * it is created, so the listener must be set before rows are built for them to get it.
 */
package app.ui.handler

import app.ui.base2.BindingViewHolder

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter2.NumberInputViewHolder
import app.ui.adapter2.SwitchOrRangeViewHolder
import app.ui.base2.BaseListAdapter
import app.visualizer3.EditProp
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemEditModelTypeInputBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemEditModelTypeSwitchBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemNumberRangeBinding

class EditModelAdapter(context: Context) : BaseListAdapter(context) {

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BindingViewHolder {
        // Any tag other than 2, 3 or 7, including unknown ones, falls to the range layout.
        return when (i) {
            2, 3 -> {
                val inflate = ItemEditModelTypeInputBinding.inflate(
                    context.layoutInflater,
                    parent,
                    false
                )
                NumberInputViewHolder(inflate, clickListener)
            }
            7 -> {
                val inflate1 = ItemEditModelTypeSwitchBinding.inflate(
                    context.layoutInflater,
                    parent,
                    false
                )
                // Tag 7 and the fallback share this holder class but inflate different layouts.
                SwitchOrRangeViewHolder(inflate1, clickListener)
            }
            else -> {
                val binding = ItemNumberRangeBinding.inflate(context.layoutInflater, parent, false)
                SwitchOrRangeViewHolder(binding, clickListener)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The tag is the view type, so an item that is not an EditProp fails this cast.
        return (items[position] as EditProp).tag
    }

    /**
     * Holders keep the value they were created with; replacing it later does not reach rows
     * already built.
     */
    var clickListener: ((EditProp) -> Unit)? = null
}
