package app.editor

import android.content.Context
import android.view.ViewGroup
import app.ui.adapter.SelectorViewHolder
import app.ui.base2.BaseListAdapter
import app.ui.base2.BindingViewHolder
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemTextEditorSimpleBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.BitmapTextView

/** The simple editor's list of text models, each shown by its text; a tap goes to changeListener. */
class TextEditorAdapter(context: Context) : BaseListAdapter(context) {

    /** The text model picked last (ItemClickAction kind 3 sets it on a tap). */
    var selectedView: BitmapTextView? = null

    fun submitList(list: List<BitmapTextView>) = submitData(list)

    fun onItemClick(model: BitmapTextView, position: Int) {
        changeListener?.invoke(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        SelectorViewHolder(this, ItemTextEditorSimpleBinding.inflate(context.layoutInflater, parent, false))
}
