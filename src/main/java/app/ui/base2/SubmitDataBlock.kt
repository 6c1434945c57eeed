package app.ui.base2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * The deferred part of [BaseListAdapter.submitData]: replaces the rows on the main thread and
 * tells the listeners. A replace cancelled by a newer submit changes nothing.
 */
fun SubmitDataBlock(adapter: BaseListAdapter, data: List<Any?>): suspend CoroutineScope.() -> Unit = {
    if (isActive) {
        adapter.items.clear()
        adapter.items.addAll(data)
        adapter.notifyDataSetChanged()
        adapter.notifyListeners(data)
    }
}
