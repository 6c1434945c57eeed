/*
 * Wraps a custom recycler view in an AudioEffectHolder whose adapter comes from an
 * ActionDispatcher built with action 10, with this holder itself passed as its load argument.
 */
package app.list

import app.adapters.EditableAdapter
import app.core2.AudioEffectHolder
import app.list.SimpleEditorAdapters as ActionDispatcher
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView
import kotlin.jvm.functions.Function1
class ModelSelector(recyclerView: MyCustomRecyclerView) : AudioEffectHolder(recyclerView) {


    private val adapterLazy = lazy(
        ActionDispatcher(
            recyclerView = recyclerView,
            action = 10,
            load = this
        )
    )


    /**
     * Holds an empty ArrayList of Model objects, created on the first read of value.
     */
    val smoothScroller = lazy(
        { ArrayList<com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model>() }
    )

    /**
     * Nullable callback; when null there is nothing to invoke.
     */
    var callback: ((Any?) -> Any?)? = null

    /**
     * Cast on every read, so a value of another type throws ClassCastException.
     */
    val adapter: EditableAdapter
        get() = adapterLazy.value as EditableAdapter



}
