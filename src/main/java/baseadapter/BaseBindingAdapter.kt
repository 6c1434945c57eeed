package baseadapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.base.BindingViewHolder

/**
 * A list adapter whose rows are view bindings: subclasses inflate a row in [createBinding] and
 * show an item in [bindItem]. [listType] tells the subclass's list kind (3: the store home rows).
 */
abstract class BaseBindingAdapter(
    dataList: MutableList<Any?>?,
    val listType: Int = 0
) : RecyclerView.Adapter<BindingViewHolder>() {

    val items: MutableList<Any?> = dataList ?: ArrayList()

    abstract fun createBinding(parent: ViewGroup): ViewBinding

    abstract fun bindItem(binding: ViewBinding, item: Any?, position: Int, context: Context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(createBinding(parent))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding
        bindItem(binding, items[position], position, binding.root.context)
    }

    override fun getItemCount(): Int = items.size

    /** Shows [list] in place of the current rows (null clears them). */
    fun submitList(list: List<Any?>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }
}
