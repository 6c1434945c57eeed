package app.list

import app.adapters.EditableAdapter
import app.core2.AudioEffectHolder
import app.ui2.ActionDispatcher
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView
import kotlin.jvm.functions.Function1
class ModelSelector(recyclerView: MyCustomRecyclerView) : AudioEffectHolder(recyclerView) {


    /**
     * Action 10 and this holder as load configure the dispatcher that getAdapter reads.
     */
    private val adapter = lazy(
        ActionDispatcher(
            recyclerView = recyclerView,
            action = 10,
            load = this
        )
    )


    val smoothScroller = lazy(
        SmoothScroller(0)
    )

    var callback: ((Any?) -> Any?)? = null

    /**
     * The cast runs on every read and throws ClassCastException if the value is not an
     * EditableAdapter.
     */
    val getAdapter: EditableAdapter
        get() = adapter.value as EditableAdapter



}
