package app.ui.base

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import app.ads4.NativeAdItem

/**
 *  [SongListAdapter] bind data with [BindingViewHolder],
 *  which is used by many Fragments.
 *
 *  You should extend [SongListAdapter] and implement
 *  two abstract methods.
 */
abstract class SongListAdapter<T: ViewBinding>(dataList: ArrayList<Any> = arrayListOf()):
    RecyclerView.Adapter<BindingViewHolder<T>>() {

    /**
     * This is the constructor list itself, not a copy, so outside changes to it reach the adapter
     * without any notification.
     */
    val items: MutableList<Any> = dataList
    val clickable = false
    val noOpAction: (Any?, T, Int) -> Unit = { _, _, _ -> }
    fun updateNativeAd(nativeAd: NativeAd?): Boolean {
        var isUpdated = false
        // Walks backwards so that removeAt(i) never shifts the indexes still to be visited.
        for (i in items.size - 1 downTo 0) {
            var shouldRemove = false
            try {
                val it = items[i]
                if (it is NativeAdItem) {
                    // A null ad removes every ad slot. A non-null ad fills only empty slots and
                    // keeps existing ads, but every slot is still notified as changed.
                    if (nativeAd == null) {
                        shouldRemove = true
                    } else if (it.nativeAd == null) {
                        it.nativeAd = nativeAd
                    }
                    if (shouldRemove) {
                        try {
                            items.removeAt(i)
                            this.notifyItemRemoved(i)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            this.notifyItemChanged(i)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // True whenever any NativeAdItem was seen, whether it was removed, filled or
                    // left as it was.
                    isUpdated = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return isUpdated
    }
    /**
     * Inflates the binding of one item view.
     */
    abstract fun createItemBinding(parent: ViewGroup): T

    /**
     * Should update the [binding] to show the [item].
     */
    abstract fun bindItem(binding: T, item: Any, position: Int, context: Context)

    /**
     * viewType is ignored, so every row uses the same binding.
     */
    final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<T> {
        return BindingViewHolder<T>(createItemBinding(parent))
    }

    open fun bindViewHolder(holder: BindingViewHolder<T>, position: Int) {
        val binding = holder.binding
        val item = items[position]
        bindItem(binding, item, position, binding.getRoot().getContext())

        if (clickable) {
            binding.getRoot().onAvoidDoubleClick {
                noOpAction(items[position], holder.binding, position)
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BindingViewHolder<T>, position: Int) {
        bindViewHolder(holder, position)
    }

    fun replaceItems(dataList: ArrayList<Any>) {
        // The copy is taken before clear(), so passing this adapter's own items does not end with
        // an empty list.
        val list = ArrayList(dataList)

        items.clear()
        items.addAll(list)

        // A full rebind with no per-item change animations.
        notifyDataSetChanged()
    }

    fun replaceAllItems(dataList: List<Any>) {
        val list = ArrayList(dataList)

        items.clear()
        items.addAll(list)

        notifyDataSetChanged()
    }

}
