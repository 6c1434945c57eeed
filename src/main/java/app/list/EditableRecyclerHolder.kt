/*
 * Wraps a custom recycler view in an AudioEffectHolder and exposes a list adapter built by an
 * ActionDispatcher that receives the view, action 11 and the given edit handler.
 */
package app.list

import app.adapters.EditableListAdapter
import app.core2.AudioEffectHolder
import app.ui.hilt.SimpleEditorHandler
import app.list.SimpleEditorAdapters as ActionDispatcher
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView

class EditableRecyclerHolder(
    recyclerView: MyCustomRecyclerView,
    onTakeItemToEdit: SimpleEditorHandler
) : AudioEffectHolder(recyclerView) {

    val adapter: EditableListAdapter
        get() = lazyAdapter.value as EditableListAdapter

    /**
     * lazy receives the ActionDispatcher as its initializer; the adapter getter casts the
     * resulting value to EditableListAdapter on every read, so a different type throws
     * ClassCastException.
     */
    private val lazyAdapter = lazy(
        ActionDispatcher(
            recyclerView = recyclerView,
            action = 11,
            load = onTakeItemToEdit
        )
    )





}
