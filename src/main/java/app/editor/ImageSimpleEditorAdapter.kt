package app.editor

import android.content.Context
import android.view.ViewGroup
import app.ui.adapter.SelectorViewHolder
import app.ui.base2.BaseListAdapter
import app.ui.base2.BindingViewHolder
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemImageSimpleEditorBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model

/**
 * The simple editor's list of picture models, each shown by its picture at 56 dp; a tap on a row
 * goes to changeListener.
 */
class ImageSimpleEditorAdapter(context: Context) : BaseListAdapter(context) {

    val editorSize: Lazy<Int> = lazy { (56 * context.resources.displayMetrics.density).toInt() }

    /** The model picked last (ItemClickAction kind 2 sets it on a tap). */
    var selected: Model? = null

    /** The same picked model, under the name the simple editor sheet reads and sets. */
    var selectedModel: Model?
        get() = selected
        set(value) {
            selected = value
        }

    /** The listed models, in order. */
    val models: List<Model>
        get() = items.filterIsInstance<Model>()

    fun submitList(list: List<Model>) = submitData(list)

    fun onItemClick(model: Model, position: Int) {
        changeListener?.invoke(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        SelectorViewHolder(this, ItemImageSimpleEditorBinding.inflate(context.layoutInflater, parent, false))
}
