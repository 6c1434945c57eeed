/*
 * A base RecyclerView adapter that keeps its own items list and hands that list to registered
 * listeners after every change. submitData, insertItem and updateItems edit items and send
 * RecyclerView notifications. Listeners get a Boolean flag, true only after insertItem or on a
 * dirty attach. Attaching creates a coroutine scope on Dispatchers.IO, and detaching cancels it,
 * so queued submissions run only while attached.
 */
package app.ui.base2

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.lazy.LazyFactory
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.findIndex
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.launchMain
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.unRegisterEventBus
import flow.slot.MultiActionFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

abstract class BaseListAdapter(val context: Context) : RecyclerView.Adapter<BindingViewHolder>() {
    /**
     * Set by insertItem and submitData and never reset here; on attach, a true value replays the
     * current items to listeners with the flag true.
     */
    var dirty: Boolean = false
    val items: ArrayList<Any?> = ArrayList()
    var attachedRecyclerView: RecyclerView? = null
    var loadJob: Job? = null
    var scope: CoroutineScope? = null
    var changeListener: Function2<Any?, Any?, Any?>? = null
    var itemCallback: Function1<Any?, Any?>? = null

    // When true, data submitted over a non-empty list is applied through a coroutine
    val asyncEnabled: Boolean = true

    /**
     * Built by LazyFactory(3) and read as a list of two-argument callbacks, each called with the
     * items and a Boolean.
     */
    val listeners: Lazy<Any?> = lazy(LazyFactory(3))

    fun notifyListeners(items: List<Any?>) {
        for (listener in listeners.value as List<Function2<Any?, Any?, Any?>>) {
            listener.invoke(items, false as Any?)
        }
    }

    fun notifyListenerWithAnim(items: List<Any?>) {
        for (listener in listeners.value as List<Function2<Any?, Any?, Any?>>) {
            listener.invoke(items, true as Any?)
        }
    }

    fun insertItem(index: Int, item: Any?) {
        dirty = true
        items.add(index, item)
        notifyItemInserted(0)
        notifyItemRangeChanged(1, items.size - 1)
        notifyListenerWithAnim(items)
    }

    fun indexOfFirst(onFind: (Any?) -> Boolean): Int {
        // Linear scan returning the first index where onFind holds, or -1 for an empty list or no
        // match.
        var index = 0
        for (item in items) {
            if (onFind(item)) {
                return index
            }
            index++
        }
        return -1
    }

    open fun submitData(data: List<Any?>) {
        dirty = true
        // A first load into an empty list is applied at once. Later loads cancel the pending job
        // and run SubmitDataBlock. Before attachment scope is null, so loadJob becomes null and
        // nothing is launched.
        if (items.isEmpty() || !asyncEnabled) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
            notifyListeners(data)
            return
        }
        loadJob?.cancel()
        loadJob = scope?.let { scope ->
            scope.launchMain(SubmitDataBlock(this, data))
        }
    }

    final override fun getItemCount(): Int {
        return items.size
    }

    fun refreshItem(item: Any?) {
        // ValueMatcher kind 1 compares with value == item, so an equal item at position 2 gives
        // notifyItemChanged(2); no match gives -1 and no call.
        val position = items.findIndex(ValueMatcher(1, item))
        if (position > -1) {
            notifyItemChanged(position)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.scope = CoroutineScope(Dispatchers.IO)
        attachedRecyclerView = recyclerView
        if (dirty) {
            notifyListenerWithAnim(items)
        }
    }

    final override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val pos = holder.adapterPosition
        val item = items[pos]
        holder.bind(holder.binding, item, holder.adapterPosition)
        val itemView = holder.binding.root
        // Holders are reused across items, so the scale is reset to 1 on every bind.
        itemView.scaleX = 1.0f
        itemView.scaleY = 1.0f
        holder.clickListener = MultiActionFunction(10, this)
    }

    final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        scope?.cancel()
        attachedRecyclerView = null
        unRegisterEventBus()
    }

    companion object {
        fun updateItems(adapter: BaseListAdapter, data: List<Any?>) {
            adapter.items.clear()
            adapter.items.addAll(data)
            adapter.notifyDataSetChanged()
            adapter.notifyListeners(data)
        }
    }
}
