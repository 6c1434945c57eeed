package app.list

import app.editor.ImageSimpleEditorAdapter
import app.editor.TextEditorAdapter
import app.ui.base2.BaseListAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.BitmapTextView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView

/**
 * Builds a list of the simple editor sheet on [recyclerView]'s context. Action 10: the picture
 * list of the [ModelSelector] given as [load]; a tapped model becomes `selectedModel` and goes to
 * the selector's callback. Any other action: the text list; a tapped text model becomes
 * `selectedView` and goes to [load], a one-argument callback. Both redraw the old and the new row.
 */
class SimpleEditorAdapters(
    val recyclerView: MyCustomRecyclerView,
    val action: Int,
    val load: Any?
) : Function0<BaseListAdapter> {

    override fun invoke(): BaseListAdapter {
        val context = recyclerView.context
        return if (action == 10) {
            ImageSimpleEditorAdapter(context).also { adapter ->
                adapter.changeListener = { item, position ->
                    val model = item as Model
                    val old = adapter.indexOfFirst { it === adapter.selectedModel }
                    adapter.selectedModel = model
                    if (old > -1) adapter.notifyItemChanged(old)
                    adapter.notifyItemChanged(position as Int)
                    (load as ModelSelector).callback?.invoke(model)
                }
            }
        } else {
            TextEditorAdapter(context).also { adapter ->
                adapter.changeListener = { item, position ->
                    val model = item as BitmapTextView
                    val old = adapter.indexOfFirst { it === adapter.selectedView }
                    adapter.selectedView = model
                    if (old > -1) adapter.notifyItemChanged(old)
                    adapter.notifyItemChanged(position as Int)
                    @Suppress("UNCHECKED_CAST")
                    (load as (Any?) -> Any?).invoke(model)
                }
            }
        }
    }
}
