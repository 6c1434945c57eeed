package app.ui.handler

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.functions.Callback
import app.functions.Function0
import app.ui.adapter.SelectorViewHolder
import app.ui.base2.BaseListAdapter
import app.visualizer3.EditProp
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemEffectManagerBinding

/**
 * Every row uses ItemEffectManagerBinding, whatever the view type.
 */
class EffectManagerAdapter(context: Context) : BaseListAdapter(context) {

    var selectionCallback: Function0? = null

    var itemDecorator: EditProp? = null
    /**
     * Receives the row's EffectHolder through ItemClickForwarder. Leaving it null ignores primary
     * clicks.
     */
    var onPrimaryClick: Callback? = null

    var onSecondaryClick:Callback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemEffectManagerBinding.inflate(context.layoutInflater, parent, false)
        return SelectorViewHolder(this, binding)
    }

    val items3 = ArrayList<Any>()
}
