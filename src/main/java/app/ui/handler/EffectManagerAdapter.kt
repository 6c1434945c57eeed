/*
 * Lists effect rows from one layout, each wrapped in a SelectorViewHolder that receives the
 * adapter itself, and keeps nullable callbacks and the items3 list as public state on the adapter.
 */
package app.ui.handler

import app.ui.base2.BindingViewHolder

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.functions.Function0
import app.ui.adapter.SelectorViewHolder
import app.ui.base2.BaseListAdapter
import app.visualizer3.EditProp
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemEffectManagerBinding

class EffectManagerAdapter(context: Context) : BaseListAdapter(context) {

    var selectionCallback: (() -> Any?)? = null

    var itemDecorator: EditProp? = null
    var onPrimaryClick: ((Any?) -> Any?)? = null

    var onSecondaryClick:((Any?) -> Any?)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = ItemEffectManagerBinding.inflate(context.layoutInflater, parent, false)
        // The holder gets this adapter, which gives it access to the callbacks and lists declared
        // here.
        return SelectorViewHolder(this, binding)
    }

    val items3 = ArrayList<Any>()

    // The positions of the effects ticked to apply, kept in items3.
    val selectedEffects: ArrayList<Any> get() = items3
    /**
     * Both getters return the same items3 instance, so a change made through either one is seen by
     * the other.
     */
    val selectedIds: ArrayList<Any> get() = items3
}
